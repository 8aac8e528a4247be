/*
 * Spawns a short-lived archer near a player and removes it after a fixed time or once it kills a
 * player. Each server tick, a per-player counter lets every player roll the spawn chance once per
 * 20 ticks, only while their level holds no living archer. A spawn records the archer's UUID with
 * timer 0; the same tick then advances all recorded timers.
 */
package net.mcreator.mimic.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mimic.entity.MimicArcherEntityEntity;
import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class MimicArcherSpawnSystem {

    /**
     * Rolled once per player per second, not per tick, because of the counter below.
     */
    private static final double SPAWN_CHANCE = 0.00009; // chance per player every second
    private static final double SPAWN_DISTANCE = 20;
    private static final int MAX_LIFETIME = 20 * 20; // 20 seconds

    // Timers
    private static final Map<UUID, Integer> LIFE_TIMERS = new HashMap<>();
    /**
     * Ticks counted toward each player's next spawn roll, keyed by player UUID.
     */
    private static final Map<UUID, Integer> SECOND_COUNTER = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        for (ServerLevel level : server.m_129785_()) {
            for (ServerPlayer player : level.m_6907_()) {

                // --- 1 second counter ---
                UUID playerUUID = player.m_20148_();
                int ticks = SECOND_COUNTER.getOrDefault(playerUUID, 0);
                ticks++;
                // Example: stored counts go 1 to 19 and skip; on the 20th tick the count reaches
                // 20, resets to 0 and falls through to the roll.
                if (ticks < 20) {
                    SECOND_COUNTER.put(playerUUID, ticks);
                    continue; // skip spawn check until 1 second passed
                } else {
                    ticks = 0;
                    SECOND_COUNTER.put(playerUUID, ticks);
                }

                // --- Only spawn if no archer exists ---
                if (hasArcher(level)) continue;

                // --- Random spawn chance ---
                if (level.f_46441_.m_188500_() < SPAWN_CHANCE) {
                    spawnArcher(level, player);
                }
            }
        }

        // --- Lifetime management ---
        LIFE_TIMERS.entrySet().removeIf(entry -> {
            // The archer is searched in every level; an entry whose archer is not found or not
            // alive is dropped without discarding anything.
            Entity e = findEntity(entry.getKey());
            if (e == null || !e.m_6084_()) return true;

            int t = entry.getValue() + 1;
            // An archer recorded at 0 is discarded on the 400th server tick after its spawn, 20
            // seconds at 20 ticks per second.
            if (t >= MAX_LIFETIME) {
                e.m_146870_();
                return true;
            }
            entry.setValue(t);
            return false;
        });
    }

    private static void spawnArcher(ServerLevel level, ServerPlayer player) {
        double angle = level.f_46441_.m_188500_() * Math.PI * 2;
        double x = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
        double z = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;

        int blockX = Mth.m_14107_(x);
        int blockZ = Mth.m_14107_(z);
        // The height is the heightmap top of the block column holding x and z, so the archer
        // stands on the surface whatever the player's own height.
        double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, blockX, blockZ);

        MimicArcherEntityEntity archer = new MimicArcherEntityEntity(
                MimicModEntities.MIMIC_ARCHER_ENTITY.get(), level);

        archer.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360f, 0f);
        archer.m_6710_(player); // Target the player it spawned near

        level.m_7967_(archer);
        LIFE_TIMERS.put(archer.m_20148_(), 0);
    }

    private static boolean hasArcher(ServerLevel level) {
        // The box spans ±30,000,000 on x and z and -2048 to 2048 on y, so this asks whether any
        // living archer exists anywhere in this level.
        return !level.m_6443_(
                MimicArcherEntityEntity.class,
                new AABB(-3E7, -2048, -3E7, 3E7, 2048, 3E7),
                Entity::m_6084_
        ).isEmpty();
    }

    private static Entity findEntity(UUID uuid) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return null;

        for (ServerLevel level : server.m_129785_()) {
            Entity e = level.m_8791_(uuid);
            if (e != null) return e;
        }
        return null;
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only deaths of players whose causing entity is an archer are handled; that archer loses
        // its timer and is discarded at once.
        if (!(event.getEntity() instanceof Player)) return;
        Entity killer = event.getSource().m_7639_();
        if (!(killer instanceof MimicArcherEntityEntity)) return;
        LIFE_TIMERS.remove(killer.m_20148_());
        killer.m_146870_();
    }
}
