// Stand-in for Minecraft's net.minecraft.world.item.DyeColor (1.20.1): not the game.
package net.minecraft.world.item;

public enum DyeColor {
	/**
	 * Only two of Minecraft's sixteen; ordinals differ.
	 */
	RED, BLACK;
}
