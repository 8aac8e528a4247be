// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	// Places the block in the clicked space when it is air, else next to the clicked face.
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		// Only air is replaced here; the game also replaces replaceable blocks such as tall grass,
		// and checks collision before placing.
		if (!level.m_8055_(pos).m_60795_())
			pos = pos.m_121945_(context.m_43719_());
		if (!level.m_8055_(pos).m_60795_())
			return InteractionResult.FAIL;
		BlockState state = block.m_5573_(new BlockPlaceContext(context, pos));
		if (state == null)
			return InteractionResult.FAIL;
		if (!level.f_46443_) {
			level.m_7731_(pos, state, 3);
			Player player = context.m_43723_();
			if (player == null || !player.m_7500_())
				context.m_43722_().m_41774_(1);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public String m_5524_() {
		return super.m_5524_().replaceFirst("^item\\.", "block.");
	}
}
