// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap (1.20.1): not the game.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	/** Which blocks count for the height: the height is one above the highest block that counts. */
	public enum Types {
		WORLD_SURFACE(s -> !s.m_60795_()),
		MOTION_BLOCKING_NO_LEAVES(s -> (s.blocksMotion() || !s.m_60819_().m_76178_()) && !s.m_204336_(BlockTags.f_13035_));

		private final Predicate<BlockState> counts;

		Types(Predicate<BlockState> counts) { this.counts = counts; }

		public Predicate<BlockState> m_64299_() { return counts; }
	}
}
