package net.mcreator.mimic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.mimic.entity.MimicWatcherEntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

/**
 * Runs once per level per tick, so each loaded dimension tracks and spawns its watchers on its
 * own.
 */
@Mod.EventBusSubscriber
public class MimicWatcherSpawnSystem {

    // Probability of the event happening per tick
    private static final double SPAWN_CHANCE = 0.00009; 

    /**
     * Spawn radius around the chosen player, in blocks, measured on the horizontal plane.
     */
    private static final double SPAWN_DISTANCE = 30.0;
    /**
     * Compared squared against player distance, so 10 blocks becomes a threshold of 100.
     */
    private static final double DISAPPEAR_DISTANCE = 10.0;

    // If no player gets close, it vaporizes after 200 ticks (about 10 seconds).
    private static final long MAX_EXIST_TIME = 200L; 

    /**
     * Shared by the spawn roll, player pick and spawn angle; all use happens on the server tick.
     */
    private static final Random RANDOM = new Random();

    // Game time at which each tracked watcher was spawned or first seen
    private static final Map<MimicWatcherEntityEntity, Long> WATCHER_SPAWN_TIMES = new HashMap<>();

    /**
     * At 0.00009 per tick and 20 ticks per second, a level with no watcher sees a spawn about once
     * every 11,100 ticks, roughly 9 minutes, before the player checks.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {

        // Only the END phase is handled so each tick runs the logic once, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Level level = event.level;
        // Client levels are skipped; spawning, timing and removal happen only on the server.
        if (level.m_5776_() || !(level instanceof ServerLevel serverLevel)) return;

        // Find out if there is already a watcher in the world
        MimicWatcherEntityEntity watcher = null;
        // Only the first live watcher found is handled, so at most one is aged or removed per
        // tick.
        for (Entity entity : serverLevel.m_8583_()) {
            if (entity instanceof MimicWatcherEntityEntity existing && existing.m_6084_()) {
                watcher = existing;
                break;
            }
        }

        // Update spawn times
        if (watcher != null) {

            // A watcher not spawned here, such as one loaded from a save, starts its 200-tick
            // timer when first seen.
            WATCHER_SPAWN_TIMES.putIfAbsent(watcher, serverLevel.m_46467_());
            checkWatcherDisappear(serverLevel, watcher);
            // While any watcher lives, no new spawn is rolled, keeping at most one spawned by this
            // system.
            return;
        }

        // If the watcher has died, its time is deleted from the list.
        Iterator<MimicWatcherEntityEntity> iterator = WATCHER_SPAWN_TIMES.keySet().iterator();
        // Dead watchers are dropped so the map does not keep removed entities alive.
        while (iterator.hasNext()) {
            MimicWatcherEntityEntity oldWatcher = iterator.next();
            if (!oldWatcher.m_6084_()) iterator.remove();
        }

        // If there's no watcher, roll a new spawn chance
        if (RANDOM.nextDouble() >= SPAWN_CHANCE) return;

        List<ServerPlayer> players = serverLevel.m_6907_();
        // An empty level has no one to spawn near, so the roll is used up without a spawn.
        if (players.isEmpty()) return;

        // A random player is selected; spectators and creative players are skipped.
        ServerPlayer player = players.get(RANDOM.nextInt(players.size()));
        // A spectator or creative pick cancels this roll instead of picking again, so such players
        // lower the spawn rate.
        if (player.m_5833_() || player.m_7500_()) return;
        spawnWatcher(serverLevel, player);
    }

    /**
     * Example: angle 0 puts the watcher at player x + 30, same z.
     */
    private static void spawnWatcher(ServerLevel level, Player player) {

        // Watchers spawn 30 blocks away at a random angle from the player
        double angle = RANDOM.nextDouble() * Math.PI * 2.0;
        double x = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
        double z = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;
        // The block position only gives the column; its y is replaced by the heightmap result.
        BlockPos checkPos = BlockPos.m_274561_(x, player.m_20186_(), z);
        // Leaves are ignored so the watcher stands on the ground under trees, not on the canopy.
        double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, checkPos.m_123341_(), checkPos.m_123343_());
        ResourceLocation id = new ResourceLocation("mimic", "mimic_watcher_entity");

        // The entity is produced through Forge's EntityType registry.
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(id);
        // A missing registry entry ends the spawn without an error.
        if (entityType == null) return;
        Entity entity = entityType.m_20615_(level);
        if (!(entity instanceof MimicWatcherEntityEntity watcher)) return;

        // Place the watcher and start its timer
        watcher.m_7678_(x, y, z, player.m_146908_(), 0.0F);
        watcher.m_21557_(true);
        level.m_7967_(watcher);
        // The timer starts at spawn, so the 200-tick limit counts from placement, not first
        // sighting.
        WATCHER_SPAWN_TIMES.put(watcher, level.m_46467_());
    }

    /**
     * Removes the watcher either once its time runs out or when a non-spectator player comes
     * within range; the time check comes first.
     */
    private static void checkWatcherDisappear(ServerLevel level, MimicWatcherEntityEntity watcher) {
        if (!watcher.m_6084_()) {
            WATCHER_SPAWN_TIMES.remove(watcher);
            return;
        }

        // The duration is checked with Minecraft's own tick counter.
        long spawnTime = WATCHER_SPAWN_TIMES.getOrDefault(watcher, level.m_46467_());
        long elapsed = level.m_46467_() - spawnTime;
        if (elapsed >= MAX_EXIST_TIME) {
            vaporDisappear(level, watcher);
            WATCHER_SPAWN_TIMES.remove(watcher);
            return;
        }

        // Squared so the comparison needs no square root: 10 × 10 = 100.
        double disappearDistanceSqr = DISAPPEAR_DISTANCE * DISAPPEAR_DISTANCE;

        // If a non-spectator player is within 10 blocks, Watcher vaporizes.
        for (ServerPlayer player : level.m_6907_()) {
            // Creative players are not skipped here, unlike at spawn, so they still make it
            // vanish.
            if (player.m_5833_()) continue;
            if (player.m_20280_(watcher) <= disappearDistanceSqr) {
                vaporDisappear(level, watcher);
                WATCHER_SPAWN_TIMES.remove(watcher);
                return;
            }
        }
    }

    /**
     * Particles are sent at mid-height before the entity is discarded, while its position and
     * height are still valid.
     */
    private static void vaporDisappear(ServerLevel level, MimicWatcherEntityEntity watcher) {

        // Disappearance Effect:
        // - Several layered particle bursts around the body.
        // - Light gray and dark red dust.
        double x = watcher.m_20185_();
        // Example: a body 1.8 tall standing at y 64 bursts from y 64.9.
        double y = watcher.m_20186_() + watcher.m_20206_() * 0.5;
        double z = watcher.m_20189_();

        level.m_8767_(ParticleTypes.f_123796_, x, y, z, 95, 0.45, 0.75, 0.45, 0.035);
        level.m_8767_(ParticleTypes.f_123796_, x, y + 0.25, z, 65, 0.55, 0.55, 0.55, 0.025);
        level.m_8767_(ParticleTypes.f_123796_, x, y + 0.65, z, 45, 0.35, 0.65, 0.35, 0.020);

        level.m_8767_(ParticleTypes.f_123762_, x, y, z, 35, 0.35, 0.50, 0.35, 0.012);
        level.m_8767_(ParticleTypes.f_123762_, x, y + 0.45, z, 25, 0.25, 0.55, 0.25, 0.008);

        level.m_8767_(new DustParticleOptions(new Vector3f(0.78F, 0.78F, 0.82F), 1.15F), x, y, z, 25, 0.45, 0.55, 0.45, 0.015);
        level.m_8767_(new DustParticleOptions(new Vector3f(0.55F, 0.025F, 0.025F), 1.10F), x, y + 0.15, z, 18, 0.40, 0.45, 0.40, 0.012);
        watcher.m_146870_();
    }
}
