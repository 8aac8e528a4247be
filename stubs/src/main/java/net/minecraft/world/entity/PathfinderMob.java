// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob (1.20.1): not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that walks to places by its navigation. */
public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}
}
