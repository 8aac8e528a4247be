/*
 * A switch block that only a player holding a DataDiverItem of at least level 4 can toggle. Use on
 * the server side checks the held item, then the Diver's level. After that it flips a boolean in
 * the block's own block entity, writes the state back and notifies neighbours, so m_6378_ can
 * report 15 while active and 0 otherwise. The flag is saved under IsActive and read back on load,
 * so it survives reloads. ReactiveBlock and ReactiveCreatorBlock use the same logic with their own
 * entity types and thresholds 0 and 3.
 */
package net.mcreator.mimic.block;

import javax.annotation.Nullable;

import net.mcreator.mimic.init.MimicModBlockEntities;
import net.mcreator.mimic.item.DataDiverItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ReactiveAdminBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	/**
	 * Threshold compared with DataDiverItem.getLevel; a Diver at level 3 is refused, one at 4 or
	 * higher toggles the block.
	 */
	private final int requiredLevel = 4;

	public ReactiveAdminBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(-1f, 3600000f));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own entity, and the on/off flag lives there, not in the block
		// state.
		return new ReactiveAdminBlockEntity(pos, state);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public int m_7753_(BlockState blockState, BlockGetter world, BlockPos pos) {
		return 15;
	}

	@Override
	public InteractionResult m_6227_(
			BlockState state,
			Level level,
			BlockPos pos,
			Player player,
			InteractionHand hand,
			BlockHitResult hit) {
		// Returns before the item check, so the hint and warning messages are only sent where
		// f_46443_ is false.
		if (level.f_46443_) return InteractionResult.SUCCESS;

		ItemStack held = player.m_21120_(hand);
		// Any other item, or an empty hand, stops here with a hint and leaves the entity
		// untouched.
		if (!(held.m_41720_() instanceof DataDiverItem)) {
			player.m_5661_(Component.m_237113_("§7You need a Data Diver to interact with this."), true);
			return InteractionResult.SUCCESS;
		}

		BlockEntity be = level.m_7702_(pos);
		// If no matching entity is at pos, nothing toggles, yet the method still returns SUCCESS.
		if (be instanceof ReactiveAdminBlockEntity reactive) {
			int playerLevel = DataDiverItem.getLevel(held);
			// Strict comparison: a level equal to requiredLevel passes. Example: Diver level 2, 2
			// < 4, so the warning is sent and the flag stays as it was.
			if (playerLevel < this.requiredLevel) {
				player.m_5661_(Component.m_237113_("§cData Diver too weak! Required level: " + DataDiverItem.getLevelName(this.requiredLevel)), false);
				return InteractionResult.SUCCESS;
			}

			// Only reached once the item and level checks both pass.
			reactive.toggleActive(level);
		}

		return InteractionResult.SUCCESS;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public boolean m_7899_(BlockState state) {
		// True for every state, whether or not the entity is active.
		return true;
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
		// Reads the entity on each call, so the result follows the last toggle; no entity or
		// another entity type gives 0.
		BlockEntity be = world.m_7702_(pos);
		if (be instanceof ReactiveAdminBlockEntity reactive && reactive.isActive()) {
			// The same 15 for every direction, because direction is never examined.
			return 15;
		}
		return 0;
	}

	public static class ReactiveAdminBlockEntity extends BlockEntity {
		/**
		 * Starts false, so a newly placed block reports 0 until its first toggle.
		 */
		private boolean isActive = false;

		public ReactiveAdminBlockEntity(BlockPos pos, BlockState state) {
			// The type registered in MimicModBlockEntities; the chunk saves the block entity under its id.
			super(MimicModBlockEntities.REACTIVE_ADMIN.get(), pos, state);
		}

		/**
		 * The order matters: the flag flips first, so any read of isActive during the level calls
		 * that follow already sees the new value.
		 */
		public void toggleActive(Level level) {
			this.isActive = !this.isActive;
			// Passes the current state back unchanged at its own position with flag value 3; only
			// the entity field differs.
			level.m_7731_(this.f_58858_, this.m_58900_(), 3);
			level.m_46672_(this.f_58858_, this.m_58900_().m_60734_());
			// Marks the entity as changed after the update, so the new flag is saved.
			this.m_6596_();
		}

		public boolean isActive() {
			return this.isActive;
		}

		@Override
		public void m_142466_(CompoundTag tag) {
			super.m_142466_(tag);
			// If the tag has no IsActive key, the field keeps its false default.
			if (tag.m_128441_("IsActive")) {
				this.isActive = tag.m_128471_("IsActive");
			}
		}

		@Override
		protected void m_183515_(CompoundTag tag) {
			super.m_183515_(tag);
			// Written under the same key that the load method reads, so a save followed by a load
			// restores the flag.
			tag.m_128379_("IsActive", this.isActive);
		}
	}
}
