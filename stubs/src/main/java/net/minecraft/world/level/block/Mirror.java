// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Lacks the game's NONE value.
 */
public enum Mirror {
	/** LEFT_RIGHT swaps north and south; FRONT_BACK swaps east and west. */
	LEFT_RIGHT, FRONT_BACK;

	/** The rotation that carries the direction onto its mirror image. */
	public Rotation m_54846_(Direction d) {
		boolean flips = this == LEFT_RIGHT ? d.stepZ != 0 : this == FRONT_BACK && d.stepX != 0;
		return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
