/*
 * Once per world, a random tick of a player who passes the advancement gate replaces matching
 * blocks around that player with air, plus sound and particles. Each server-side end-of-tick loads
 * a saved flag, rolls a small chance, scans a box around the player, then sets the flag so no
 * later tick of any player triggers it again.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.mcreator.mimic.LavaEvaporatorSystem.LavaEvaporatorData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class LavaEvaporatorSystem {

    /**
     * Key of the saved data; it is loaded from one level fetched from the server, not the player's
     * own level, so all players and dimensions share one flag.
     */
    private static final String DATA_NAME = "mimic_lava_evaporator";
    /**
     * Rolled every player tick: at 20 ticks per second that is about 0.0018 per second, so roughly
     * nine minutes of play on average.
     */
    private static final double EVAPORATE_CHANCE = 0.00009;
    private static final int RADIUS = 10;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;
        if (player == null) {
            return;
        }

        // Only server-side
        if (player.m_9236_().m_5776_()) {
            return;
        }

        if (!(CopyskinplayerAdvancement.canRun(player))) return;

        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Load or create our persistent data
        LavaEvaporatorData data = serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(
                LavaEvaporatorData::load,
                LavaEvaporatorData::new,
                DATA_NAME
        );

        // If already triggered once, do nothing
        if (data.hasTriggered()) {
            return;
        }

        // 0.009% chance per player tick
        if (Math.random() < EVAPORATE_CHANCE) {
            evaporateLavaNearby(player, serverLevel);
            // The flag is set even if the scan found nothing to replace, so the single chance is
            // spent either way.
            data.setTriggered(true);
        }
    }

    private static void evaporateLavaNearby(Player player, ServerLevel world) {
        BlockPos playerPos = player.m_20183_();
        // The box is 21 blocks on x and z and 11 on y around the player's block position: 4851
        // positions.
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {

                    BlockPos targetPos = playerPos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(targetPos);

                    if (state.m_60713_(Blocks.f_49991_)) {
                        // Flag 3 updates neighbours and sends the change to clients; each replaced
                        // block gets its own sound and five particles.
                        world.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                        world.m_5594_(null, targetPos, SoundEvents.f_11937_,
                                SoundSource.BLOCKS, 0.8F,
                                0.8F + (float) Math.random());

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
}
