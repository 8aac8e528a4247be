/*
 * Replaces a torch a player has just placed, rarely, with a different block, then plays smoke and
 * two sounds there. Each placement is checked on its own with a roll of about 9 in 100,000.
 */
package net.mcreator.mimic;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CaveTorchManipulator {
    // instance
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof Player player) {

            // player check
            try {
                // An exception from canRun is swallowed, and the method then carries on as if the
                // check had passed.
                if (!CopyskinplayerAdvancement.canRun(player)) return;
            } catch (Exception e) {

            }

            Level world = (Level) event.getLevel();
            BlockPos pos = event.getPos();
            BlockState placedBlock = event.getPlacedBlock();

            // torch
            if ((placedBlock.m_60713_(Blocks.f_50081_) || placedBlock.m_60713_(Blocks.f_50082_))
                    && random.nextFloat() < 0.00009f) {

                // replace the torch
                if (placedBlock.m_60713_(Blocks.f_50081_)) {

                    // Flag 3 is passed with each replacement; the wall variant copies the placed
                    // block's f_54117_ property so it keeps the same facing.
                    world.m_7731_(pos,
                            Blocks.f_50174_.m_49966_(),
                            3);
                } else {

                    BlockState wallRedstone = Blocks.f_50123_.m_49966_()
                            .m_61124_(HorizontalDirectionalBlock.f_54117_,
                                    placedBlock.m_61143_(HorizontalDirectionalBlock.f_54117_));
                    world.m_7731_(pos, wallRedstone, 3);
                }

                // smoke effect
                if (world instanceof ServerLevel serverWorld) {
                    // Eight particles in a 0.1 spread, just above the block's centre; this only
                    // runs when the level is a ServerLevel.
                    serverWorld.m_8767_(
                            ParticleTypes.f_123762_,
                            pos.m_123341_() + 0.5,
                            pos.m_123342_() + 0.6,
                            pos.m_123343_() + 0.5,
                            8,
                            0.1, 0.1, 0.1,
                            0.02
                    );
                }

                // sounds
                world.m_6263_(null,
                        pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                        SoundEvents.f_11937_,
                        SoundSource.BLOCKS,
                        0.5f, 1.0f);

                // Both sounds pass a null player, so none is skipped, and they play at the block's
                // corner coordinates without a 0.5 offset.
                world.m_6263_(null,
                        pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                        SoundEvents.f_12374_,
                        SoundSource.BLOCKS,
                        0.8f, 0.5f);
            }
        }
    }
}
