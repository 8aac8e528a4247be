// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties (1.20.1): not the game.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final IntegerProperty f_153475_ = IntegerProperty.m_61631_("level", 0, 15);
}
