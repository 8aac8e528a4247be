/*
 * Lets a player toggle a hidden state by using this block. On the server side it reads a boolean
 * stored under locker_hidden in the player's persistent data. It then either applies three long
 * effects, sets f_19794_ and two flags and drops matching mob targets, or reverses each of those
 * steps. LockerDownBlock reads and writes the same key, so a player who hides through one locker
 * leaves through any locker of either kind. The block also keeps a horizontal FACING value, set on
 * placement and carried through rotation and mirroring.
 */
package net.mcreator.mimic.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LockerBlock extends Block {

	/**
	 * One property object shared by the constructor, placement, rotation and mirror code; m_7926_
	 * must register it before any of them can set it.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public LockerBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f).m_60918_(SoundType.f_56743_));
		// NORTH is only the registered default; m_5573_ supplies the real facing whenever the
		// state comes from a placement context.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 15 for every state and position, so FACING has no influence on this value.
		return 15;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Without this registration the m_61124_ calls on FACING would have no property on this
		// block's states to set.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is turned into a rotation, derived from the current facing and applied to the
		// whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(
			BlockState state,
			Level level,
			BlockPos pos,
			Player player,
			InteractionHand hand,
			BlockHitResult hit) {
		// Returns before the flag is read, so the toggle, effects and messages happen only on the
		// side where f_46443_ is false.
		if (level.f_46443_)
			return InteractionResult.SUCCESS;

		// The branch taken depends only on this stored flag, not on which locker was used, and
		// each branch writes the opposite value, so uses alternate enter, exit, enter.
		boolean hiding = player.getPersistentData().m_128471_("locker_hidden");

		if (!hiding) {
			// === Enter hiding ===
			player.getPersistentData().m_128379_("locker_hidden", true);

			// 999999 ticks is about 13.9 hours at 20 ticks per second, so in normal play these
			// effects stay until the exit branch removes them.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 999999, 1, false, true)); // invis
			player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 999999, 255, false, true)); // no movement
			player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 999999, 128, false, true)); // no jump

			player.f_19794_ = true; // no physics
			// mobs nearby that were targeting the player lose their target
			level.m_45976_(
					Mob.class,
					player.m_20191_().m_82400_(32))
					.forEach(mob -> {
						// Reference comparison: only mobs whose m_5448_ is this exact player are
						// cleared; mobs aimed at anything else keep their target.
						if (mob.m_5448_() == player)
							mob.m_6710_(null);
					});

			player.m_6842_(true);
			player.m_20331_(true);

			player.m_5661_(Component.m_237113_("You hide inside the locker."), true);
		} else  {
			// === Exit hiding ===
			player.getPersistentData().m_128379_("locker_hidden", false);

			// The same three effect constants added on entry are removed here; mob targets cleared
			// on entry are not restored.
			player.m_21195_(MobEffects.f_19609_);
			player.m_21195_(MobEffects.f_19597_);
			player.m_21195_(MobEffects.f_19603_);

			player.f_19794_ = false;
			player.m_6842_(false);
			player.m_20331_(false);

			player.m_5661_(Component.m_237113_("You exit the locker."), true);
		}

		// Both branches end with CONSUME, while the early return above gives SUCCESS.
		return InteractionResult.CONSUME;
	}
}
