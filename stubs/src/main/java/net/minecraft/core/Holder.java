// Stand-in for Minecraft's net.minecraft.core.Holder (1.20.1): not the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		/**
		 * Stored but never readable here, while the game's Holder.Reference returns it through
		 * value().
		 */
		private final T value;

		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

		public ResourceKey<T> m_205785_() { return key; }
	}
}
