// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (1.20.1): not the game.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * One registry: ids to values in registration order. The vanilla entries come in when their holder class
 * (Blocks, Items, ...) is initialised, which the first lookup brings about. With a default key, a missing id
 * answers the default entry, as the game's defaulted registries do.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, DefaultedRegistry<V> {
	private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
	private final ResourceKey<Registry<V>> key;
	private final String holder;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private boolean bootstrapped;

	public ForgeRegistry(String name, String holder, ResourceLocation defaultKey) {
		this.key = ResourceKey.m_135788_(new ResourceLocation(name));
		this.holder = holder;
		this.defaultKey = defaultKey;
		BY_KEY.put(key, this);
	}

	/** Every registry, in the order they were made. */
	public static Collection<ForgeRegistry<?>> all() {
		return BY_KEY.values();
	}

	/** Initialises the holder class of the vanilla entries once, so they are in before a lookup. */
	private void bootstrap() {
		if (bootstrapped || holder == null)
			return;
		bootstrapped = true;
		try {
			Class.forName(holder, true, ForgeRegistry.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			// that holder is not part of the stand-in: no vanilla entries
		}
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return key.m_135782_();
	}

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + getRegistryName());
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		bootstrap();
		return byId.containsKey(id);
	}

	@Override
	public boolean isEmpty() {
		bootstrap();
		return byId.isEmpty();
	}

	@Override
	public V getValue(ResourceLocation id) {
		bootstrap();
		V v = id == null ? null : byId.get(id);
		return v == null && defaultKey != null ? byId.get(defaultKey) : v;
	}

	@Override
	public ResourceLocation getKey(V value) {
		bootstrap();
		return byValue.get(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		bootstrap();
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Collection<V> getValues() {
		bootstrap();
		return Collections.unmodifiableCollection(byId.values());
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public V m_7745_(ResourceLocation id) {
		return getValue(id);
	}

	@Override
	public ResourceLocation m_7981_(V value) {
		ResourceLocation id = getKey(value);
		return id == null ? defaultKey : id;
	}

	@Override
	public Optional<V> m_6612_(ResourceLocation id) {
		bootstrap();
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public String toString() {
		return "Registry[" + getRegistryName() + "]";
	}
}
