// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (1.20.1): not the game.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	public final Properties f_60439_;

	protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	public boolean m_7899_(BlockState state) { return false; }
	public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
	public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

	/** How much light the block stops: full blocks stop all of it, see-through ones none. */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.hasCollision && f_60439_.canOcclude ? 15 : 0; }

	public static class Properties {
		public float destroyTime, explosionResistance;
		public SoundType soundType = SoundType.STONE;
		public boolean hasCollision = true, canOcclude = true, isAir, replaceable;
		public ToIntFunction<BlockState> lightEmission = s -> 0;
		public FluidState fluid = FluidState.EMPTY;

		public static Properties m_284310_() { return new Properties(); }

		public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; }
		public Properties m_60978_(float both) { return m_60913_(both, both); }
		public Properties m_60966_() { return m_60978_(0); }
		public Properties m_60918_(SoundType s) { soundType = s; return this; }
		public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
		public Properties m_60955_() { canOcclude = false; return this; }
		public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
		/** Stand-in: marks air (empty, replaceable, no collision). */
		public Properties air() { isAir = true; replaceable = true; return m_60910_(); }
		/** Stand-in: a plant or layer that placing a block simply replaces. */
		public Properties replaceable() { replaceable = true; return this; }
		/** Stand-in: a fluid block holding the given fluid. */
		public Properties liquid(FluidState f) { fluid = f; replaceable = true; return m_60910_(); }
	}
}
