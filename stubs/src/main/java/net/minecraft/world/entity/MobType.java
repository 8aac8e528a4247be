// Stand-in for Minecraft's net.minecraft.world.entity.MobType (1.20.1): not the game.
package net.minecraft.world.entity;

public class MobType {
	/**
	 * Only one constant here; the game defines several.
	 */
	public static final MobType f_21640_ = new MobType();
}
