// Stand-in for Minecraft's net.minecraft.world.level.block.SignBlock (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete here, where the game's SignBlock is abstract.
 */
public class SignBlock extends Block implements EntityBlock {
	public SignBlock(BlockBehaviour.Properties properties) { super(properties); }

	@Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SignBlockEntity(pos, state); }
}
