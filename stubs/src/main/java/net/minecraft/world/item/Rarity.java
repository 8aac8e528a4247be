// Stand-in for Minecraft's net.minecraft.world.item.Rarity (1.20.1): not the game.
package net.minecraft.world.item;

public enum Rarity {
	/**
	 * Carries no text colour here, unlike Minecraft.
	 */
	COMMON, UNCOMMON, RARE, EPIC
}
