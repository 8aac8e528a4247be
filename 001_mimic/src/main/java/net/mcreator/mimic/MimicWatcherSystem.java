/*
 * On server level ticks, spawns at most one mimic thirty blocks from a player, holds it frozen and
 * turned toward that player for 300 ticks, then removes it. Static fields hold the mimic and
 * player UUIDs, the dimension and a tick counter. While a watch is active, ticks of other
 * dimensions return early and no spawn is tried in any level. The watch ends early when either
 * entity cannot be found alive in that level, and any mimic left is removed. cleanup resets all
 * four fields so spawning can resume.
 */
package net.mcreator.mimic;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class MimicWatcherSystem {

    private static final double SPAWN_CHANCE = 0.00009; // ~0.009%
    private static final double SPAWN_DISTANCE = 30.0;
    /**
     * 300 ticks is 15 seconds at 20 ticks per second.
     */
    private static final int WATCH_TIME = 300; // в тиках

    /**
     * This static state tracks a single watch across all levels; only the ticks of the watched
     * mimic's dimension look it up.
     */
    private static UUID mimicUUID = null;
    private static UUID playerUUID = null;
    private static ResourceKey<Level> mimicDimension = null;
    /**
     * Counts ticks of the watched dimension only, and starts from zero at spawn and after cleanup.
     */
    private static int timer = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;

        if (mimicUUID != null) {
            // Ticks of other dimensions return here, so the timer advances once per game tick.
            if (level.m_46472_() != mimicDimension) return;

            Entity mimicEntity = level.m_8791_(mimicUUID);
            // Both lookups search only this level, so a player who changed dimension counts as
            // gone.
            Entity playerEntity = level.m_8791_(playerUUID);

            // If the mimic or player is gone, dead, or not in this level, the watch ends and a
            // mimic left behind is removed.
            if (!(mimicEntity instanceof Mob mimic) || !mimic.m_6084_() ||
                    !(playerEntity instanceof Player player) || !player.m_6084_()) {
                if (mimicEntity != null) mimicEntity.m_146870_();
                cleanup();
                return;
            }

            // The spawn-time freeze is applied again on every tick of the watch, not just once.
            mimic.m_21557_(true);
            mimic.m_21573_().m_26573_();
            mimic.m_6710_(null);
            mimic.m_6858_(false);
            mimic.m_20334_(0, 0, 0);
            mimic.f_19812_ = false;

            // Поворот к игроку
            lookAtPlayer(mimic, player);

            // Spawn sets the timer to 0, and the 300th watched tick after that removes the mimic.
            timer++;
            if (timer >= WATCH_TIME) {
                mimic.m_146870_();
                cleanup();
            }
            return;
        }

        // === SPAWN ===
        ResourceLocation mimicId = new ResourceLocation("mimic", "mimic");
        // If no type is registered under this id, spawning stops before the scan and the roll.
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(mimicId);
        if (entityType == null) return;

        // Только ОДИН мимик в мире
        for (Entity entity : level.m_8583_()) {
            // Any living entity of this type in the level blocks spawning, including ones this
            // watch does not track.
            if (entity.m_6095_() == entityType && entity.m_6084_()) {
                return;
            }
        }

        // The roll happens once per tick in each level that reaches this point.
        if (Math.random() >= SPAWN_CHANCE) return;

        // Ищем игрока
        Player player = null;
        // Takes the first player in the level's list who is alive and passes both mode checks.
        for (Player p : level.m_6907_()) {
            if (p.m_6084_() && !p.m_5833_() && !p.m_7500_()) {
                player = p;
                break;
            }
        }
        if (player == null) return;

        // Выбор направления
        double angle = Math.random() * Math.PI * 2;
        // Angle 0 puts the mimic at (x+30, z), and angle π gives (x-30, z).
        double spawnX = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
        double spawnZ = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;

        BlockPos groundPos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BlockPos.m_274561_(spawnX, player.m_20186_(), spawnZ)
        );

        // Y is the surface position the heightmap returns for that column, so the mimic stands on
        // top of it.
        double spawnY = groundPos.m_123342_();

        Entity created = entityType.m_20615_(level);
        if (created instanceof Mob mimic) {
            mimic.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);
            mimic.m_21557_(true);
            mimic.m_21573_().m_26573_();
            mimic.m_6710_(null);
            mimic.m_6858_(false);
            mimic.m_20334_(0, 0, 0);
            mimic.f_19812_ = false;

            // Поворот к игроку
            lookAtPlayer(mimic, player);

            // The watch state is recorded only after the entity is added, and only when creation
            // produced a Mob.
            level.m_7967_(mimic);

            mimicUUID = mimic.m_20148_();
            playerUUID = player.m_20148_();
            mimicDimension = level.m_46472_();
            timer = 0;
        }
    }

    /**
     * Разворот к глазам игрока (yaw + pitch)
     */
    private static void lookAtPlayer(Mob mimic, Player player) {
        // Смотрит строго на глаза
        double dx = player.m_20185_() - mimic.m_20185_();
        // Yaw is atan2(dz, dx) minus 90 degrees. For example, a player straight along -X gives 180
        // - 90 = 90.
        double dy = player.m_20188_() - mimic.m_20188_(); // глаза, не ноги
        double dz = player.m_20189_() - mimic.m_20189_();

        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f;

        float pitch = (float) -(Math.atan2(dy, horizontalDistance) * 180 / Math.PI);
        // With a non-negative horizontal distance, atan2 already lies in -90..90, so the clamp
        // only guards the edges.
        pitch = Math.max(-90f, Math.min(90f, pitch)); // классическое ограничение

        // The previous-tick yaw, head yaw and pitch fields get the same values, so no blend from
        // the old facing shows.
        mimic.m_146922_(yaw);
        mimic.f_19859_ = yaw;
        mimic.m_5616_(yaw);
        mimic.f_20886_ = yaw;
        mimic.m_146926_(pitch);
        mimic.f_19860_ = pitch;
    }

    /**
     * Clearing mimicUUID reopens the spawn path on the next tick.
     */
    private static void cleanup() {
        mimicUUID = null;
        playerUUID = null;
        mimicDimension = null;
        timer = 0;
    }
}
