// Stand-in for Minecraft's net.minecraft.world.level.block.LightBlock (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** The invisible light block: gives off as much light as its level. */
public class LightBlock extends Block {
	public static final IntegerProperty f_153657_ = BlockStateProperties.f_153475_;

	public LightBlock(BlockBehaviour.Properties properties) {
		super(properties.m_60953_(s -> s.m_61143_(f_153657_)));
		m_49959_(f_49792_.m_61090_().m_61124_(f_153657_, 15));
	}

	/**
	 * No WATERLOGGED property here, unlike the game's light block.
	 */
	@Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153657_); }
}
