package net.mcreator.mimic.procedures;

import java.util.List;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.mcreator.mimic.entity.HerobrineEntity;
import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineStalkerSystem {
    @SubscribeEvent
    public static void onPlayerTick(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {
        // Runs for each player at tick end, server side only; the later cast to ServerLevel relies
        // on this check.
        if (event.phase != TickEvent.Phase.END || event.player == null || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        if (!(CopyskinplayerAdvancement.canRun(player))) return;



        ServerLevel world = (ServerLevel) player.m_9236_();

        // Small spawn chance each tick while underground (Y < 40)
        if (player.m_20186_() < 40.0D) {
            // Light below 7 at the player's block; with chance 0.00009 this is about one spawn per
            // 11000 qualifying ticks.
            if (world.m_46803_(player.m_20183_()) < 7) { // Dark enough for entity spawning
                if (Math.random() < 0.00009D) {
                    spawnStalker(player, world);
                }
            }
        }

        // Logic: Vanish if player approaches or the timer runs out
        checkAndVanish(player, world);
    }

    private static void spawnStalker(Player player, ServerLevel world) {
        // Spawn 20 blocks away in a random direction
        double angle = Math.random() * Math.PI * 2;
        double x = player.m_20185_() + Math.cos(angle) * 20;
        double z = player.m_20189_() + Math.sin(angle) * 20;
        BlockPos spawnPos = BlockPos.m_274561_(x, player.m_20186_(), z);

        // Only spawn in air (inside cave)
        if (world.m_46859_(spawnPos)) {
            Entity entity = MimicModEntities.HEROBRINE.get().m_20615_(world);
            if (entity instanceof HerobrineEntity stalker) {
                stalker.m_7678_(x, player.m_20186_(), z, world.m_213780_().m_188501_() * 360.0F, 0.0F);

                // Mark as stalker
                stalker.getPersistentData().m_128379_("isStalker", true);

                // "disappear within 5 seconds" (100 ticks)
                stalker.getPersistentData().m_128405_("stalkTimer", 100);

                stalker.m_21391_(player, 360, 360); // Look at player immediately
                world.m_7967_(stalker);
            }
        }
    }

    /**
     * Only stalkers within 25 blocks of some player are ticked; one left farther away keeps its
     * timer and is never removed by this code.
     */
    private static void checkAndVanish(Player player, ServerLevel world) {
        // Find entities that are stalkers nearby
        List<HerobrineEntity> entities = world.m_45976_(HerobrineEntity.class, player.m_20191_().m_82400_(25.0D));

        // With several players nearby, each one's tick lowers the same timer, so it runs out
        // faster.
        for (HerobrineEntity stalker : entities) {
            if (stalker.getPersistentData().m_128471_("isStalker")) {
                double distance = stalker.m_20270_(player);
                int timer = stalker.getPersistentData().m_128451_("stalkTimer");

                // Vanish requirements:
                // 1. Player is within 10 blocks (too close)
                // 2. Timer expires (5 seconds)

                if (distance < 10.0D ) {
                    stalker.m_146870_();
                } else if (timer <= 0) {
                    stalker.m_146870_();
                } else {
                    stalker.getPersistentData().m_128405_("stalkTimer", timer - 1);

                    // Keep looking at the player
                    stalker.m_21563_().m_24960_(player, 30f, 30f);
                }
            }
        }
    }

}
