// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (1.20.1): not the game.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Forge's interface also has getEntries, tags and more.
 */
public interface IForgeRegistry<V> extends Iterable<V> {
	ResourceKey<Registry<V>> getRegistryKey();

	ResourceLocation getRegistryName();

	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	boolean isEmpty();

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	Collection<V> getValues();
}
