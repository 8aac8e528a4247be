// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData (1.20.1): not the game.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * Values an entity defines in defineSynchedData (m_8097_), keyed by accessor id. The client mirror
 * copies them from the server twin with copyFrom.
 */
public class SynchedEntityData {
	private static int nextId;
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		// Ids here come from one global counter; the game numbers them per entity class.
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key.id))
			throw new IllegalArgumentException("Duplicate id value for " + key.id + " in " + entity.getClass().getName());
		values.put(key.id, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id))
			throw new IllegalArgumentException("Unknown data id " + key.id + " in " + entity.getClass().getName());
		return (T) values.get(key.id);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		m_135370_(key);
		values.put(key.id, value);
	}

	/** Stand-in: the client twin takes the server twin's values. */
	public void copyFrom(SynchedEntityData other) {
		values.putAll(other.values);
	}
}
