// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType (1.20.1): not the game.
package net.minecraft.world.entity;

public enum MobSpawnType {
	/**
	 * The game has more spawn types than these.
	 */
	NATURAL, MOB_SUMMONED, COMMAND, SPAWN_EGG
}
