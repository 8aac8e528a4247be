// Stand-in for Forge's net.minecraftforge.event.level.BlockEvent (1.20.1): not the game.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;
	/**
	 * Forge exposes this through getState; the stub has no getter.
	 */
	private final BlockState state;

	public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	/** Posted before a player breaks a block; canceled, the block stays. */
	@Cancelable
	public static class BreakEvent extends BlockEvent {
		private final Player player;

		/**
		 * Forge's constructor also works out the experience the broken block drops; this stub
		 * keeps only the player.
		 */
		public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
			super(level, pos, state);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}

	/** Posted after an entity placed a block; canceled, the placing is undone. */
	@Cancelable
	public static class EntityPlaceEvent extends BlockEvent {
		private final Entity entity;
		private final BlockSnapshot blockSnapshot;
		private final BlockState placedBlock, placedAgainst;

		public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, Entity entity) {
			super(blockSnapshot.getLevel(), blockSnapshot.getPos(), blockSnapshot.getCurrentBlock());
			this.entity = entity;
			this.blockSnapshot = blockSnapshot;
			this.placedBlock = blockSnapshot.getCurrentBlock();
			this.placedAgainst = placedAgainst;
		}

		public Entity getEntity() {
			return entity;
		}

		public BlockState getPlacedBlock() {
			return placedBlock;
		}
	}
}
