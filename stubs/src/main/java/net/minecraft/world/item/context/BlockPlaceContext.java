// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (1.20.1): not the game.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos placePos;

	// Stand-in constructor: placing happens at placePos (the clicked block when replaced, else its neighbour).
	public BlockPlaceContext(UseOnContext context, BlockPos placePos) {
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(), context.m_43719_());
		this.placePos = placePos;
	}

	@Override
	public BlockPos m_8083_() {
		return placePos;
	}
}
