// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	/** The direction turned by this rotation about the vertical axis. */
	public Direction m_55954_(Direction d) {
		for (int i = 0; i < ordinal(); i++) d = d.m_122427_();
		return d;
	}
}
