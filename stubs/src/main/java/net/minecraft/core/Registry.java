// Stand-in for Minecraft's net.minecraft.core.Registry (1.20.1): not the game.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	/** get */
	T m_7745_(ResourceLocation id);

	/** getKey */
	ResourceLocation m_7981_(T value);

	/** getOptional */
	Optional<T> m_6612_(ResourceLocation id);
}
