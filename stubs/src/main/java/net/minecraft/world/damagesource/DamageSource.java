// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (1.20.1): not the game.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** A hit: its damage type, the entity that dealt it directly (arrow) and the one behind it (shooter). */
public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity directEntity;
	private final Entity causingEntity;

	/**
	 * Takes a key rather than a holder as the game's constructor does, and keeps no source
	 * position.
	 */
	public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(ResourceKey<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(ResourceKey<DamageType> type) {
		this(type, null, null);
	}

	/** getEntity: the causing entity */
	public Entity m_7639_() {
		return causingEntity;
	}

	public Entity getEntity() {
		return m_7639_();
	}

	/** getDirectEntity */
	public Entity m_7640_() {
		return directEntity;
	}

	/** type */
	public DamageType m_269415_() {
		return DamageTypes.TYPES.get(type);
	}

	/** getMsgId */
	public String m_19385_() {
		return m_269415_().msgId();
	}

	public String getMsgId() {
		return m_19385_();
	}

	/** is */
	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type == key;
	}

	/** Stand-in: damage that ignores invulnerability and creative mode (the void, /kill). */
	public boolean bypassesInvulnerability() {
		return type == DamageTypes.f_268724_ || type == DamageTypes.f_286979_;
	}

	/** Stand-in: fire damage, which fire-immune entities do not take. */
	public boolean isFire() {
		return type == DamageTypes.f_268631_ || type == DamageTypes.f_268468_;
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
