// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry (1.20.1): not the game.
package net.minecraft.core;

/** A registry whose get/getKey answer a default entry for a missing one. */
public interface DefaultedRegistry<T> extends Registry<T> {
}
