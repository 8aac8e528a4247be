// Stand-in for Minecraft's net.minecraft.core.BlockPos (1.20.1): not the game.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }

	public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public static BlockPos containing(double x, double y, double z) { return m_274561_(x, y, z); }

	public BlockPos m_7918_(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos m_121945_(Direction d) { return m_7918_(d.stepX, d.stepY, d.stepZ); }
	public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
	public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
	public BlockPos m_7494_() { return m_6630_(1); }
	public BlockPos m_7495_() { return m_6625_(1); }
	public BlockPos below(int n) { return m_6625_(n); }
	public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
	public BlockPos m_7949_() { return this; }
	public BlockPos immutable() { return m_7949_(); }

	/** All positions of the box between the two corners, corners included. */
	public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
		// Returns new, separate positions, looping y, then z, with x innermost; the game reuses
		// one mutable position per step and loops z, then y, then x.
		List<BlockPos> out = new ArrayList<>();
		for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
			for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
				for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
					out.add(new BlockPos(x, y, z));
		return out;
	}
}
