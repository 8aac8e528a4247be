/*
 * Once per world, a server player tick can clear lava around that player. The tick must pass
 * CopyskinplayerAdvancement.canRun and a 0.00009 roll, and then every lava block in a 21×11×21 box
 * around the player becomes air, each with a sound and particles. The once-only flag lives in a
 * SavedData kept in the overworld's data storage under "mimic_lava_evaporator". Because of that,
 * the flag survives restarts and is shared by every dimension, so the first player to trigger it
 * ends the event for all.
 */
package net.mcreator.mimic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class LavaEvaporatorSystem {

    // ==============================
    // CONFIG
    // ==============================

    private static final String DATA_NAME = "mimic_lava_evaporator";

    // Chance per player tick (extremely rare)
    private static final double EVAPORATE_CHANCE = 0.00009;


    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null) return;

        // Server-only
        if (player.m_9236_().m_5776_()) return;

        //YOU NEED TO ENCOUNTER WITH ANOTHER EVENT FIRST

        if (!CopyskinplayerAdvancement.canRun(player)) return;


        // Saved data is only available on server levels
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        // One-time per world
        LavaEvaporatorData data =
                serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(
                        LavaEvaporatorData::load,
                        LavaEvaporatorData::new,
                        DATA_NAME
                );

        // The lookup above loads the saved tag through load or, on first use, builds a fresh
        // untriggered instance through the constructor.
        if (data.hasTriggered()) return;

        // Roll the dice (nightmare mode)
        if (Math.random() < EVAPORATE_CHANCE) {
            // The flag is set after evaporation, even when no lava was in range, so the single
            // chance is used up either way.
            evaporateLavaNearby(player, serverLevel);
            data.setTriggered(true);
        }
    }


    private static void evaporateLavaNearby(Player player, ServerLevel world) {
        // A radius of 10 sideways and 5 up and down gives 21 × 11 × 21 = 4,851 positions checked
        // in one tick.
        int radius = 10; // horizontal search radius
        BlockPos playerPos = player.m_20183_();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Offsets are applied to the player's block position, so the box is centred on
                    // the block the player occupies.
                    BlockPos targetPos = playerPos.m_7918_(x, y, z);

                    // Each lava block is handled on its own. Flag 3 on the set call updates
                    // neighbours and sends the change to clients.
                    if (world.m_8055_(targetPos).m_60713_(Blocks.f_49991_)) {
                        // Replace the lava with air
                        world.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);

                        // VFX + SFX
                        world.m_5594_(
                                null,
                                targetPos,
                                SoundEvents.f_11937_,
                                SoundSource.BLOCKS,
                                0.8f,
                                0.8f + (float)Math.random()
                        );

                        // Spawns 5 particles at the block centre (+0.5 on each axis), spread 0.2
                        // per axis with speed 0.05.
                        world.m_8767_(
                                ParticleTypes.f_123755_,
                                targetPos.m_123341_() + 0.5,
                                targetPos.m_123342_() + 0.5,
                                targetPos.m_123343_() + 0.5,
                                5,
                                0.2, 0.2, 0.2,
                                0.05
                        );
                    }
                }
            }
        }
    }


    /**
     * Persistent world memory so this only happens ONCE per world.
     */
    public static class LavaEvaporatorData extends SavedData {

        /**
         * A new world starts untriggered.
         */
        private boolean triggered = false;

        /**
         * A missing "Triggered" key reads as false, so an empty tag loads as untriggered.
         */
        public static LavaEvaporatorData load(CompoundTag tag) {
            LavaEvaporatorData data = new LavaEvaporatorData();
            data.triggered = tag.m_128471_("Triggered");
            return data;
        }

        public boolean hasTriggered() {
            return triggered;
        }

        public void setTriggered(boolean value) {
            this.triggered = value;
            this.m_77762_(); // mark dirty so the flag gets saved
        }

        /**
         * Writes under "Triggered", the same key load reads back.
         */
        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("Triggered", triggered);
            return tag;
        }
    }
}
