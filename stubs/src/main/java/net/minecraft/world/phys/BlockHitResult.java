// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (1.20.1): not the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;
	private final Direction direction;
	private final boolean miss, inside;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false, location, direction, pos, inside); }

	private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos pos, boolean inside) {
		super(location);
		this.miss = miss; this.direction = direction; this.pos = pos; this.inside = inside;
	}

	public Direction m_82434_() { return direction; }
}
