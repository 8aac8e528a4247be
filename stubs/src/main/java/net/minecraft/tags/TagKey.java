// Stand-in for Minecraft's net.minecraft.tags.TagKey (1.20.1): not the game.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * No registry here, unlike the game's TagKey.
 */
public record TagKey<T>(ResourceLocation location) {
	@Override public String toString() { return "TagKey[" + location + "]"; }
}
