// Stand-in for Minecraft's net.minecraft.world.entity.player.PlayerModelPart (1.20.1): not the game.
package net.minecraft.world.entity.player;

/** The outer skin layers a player may show or hide; each has its bit in the player's model customisation. */
public enum PlayerModelPart {
	CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT;

	/** getMask */
	public int m_36445_() {
		return 1 << ordinal();
	}
}
