package net.mcreator.mimic.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs once per server level tick; at most one "herobrineevent" entity per level is kept alive at
 * a time and removed after HEROBRINE_LIFETIME ticks.
 */
@Mod.EventBusSubscriber
public class HerobrineMonsterAttackSystem {
    /**
     * Per level tick during the night window, so about 10000 ticks times 0.00009 gives roughly a
     * 59% chance of a spawn per night in a level with an eligible player.
     */
    private static final double SPAWN_CHANCE = 0.00009;
    private static final double SPAWN_DISTANCE = 40; //maximum distance of herobrine from the player
    private static final double MIN_SPAWN_DISTANCE = 15;
    private static final double MONSTER_ATTACK_DISTANCE = 320; //monsters farther than this from the player are not turned against them
    private static final int HEROBRINE_LIFETIME = 400; //how long herobrine is here for before he disappears. 400 = 20 seconds. (1 second = 20 ticks)

    /**
     * Maps herobrine UUID to the UUID of the player it was spawned near; static, so it is not
     * saved and is emptied only by cleanup or expiry.
     */
    private static final Map<UUID, UUID> EVENT_PLAYER = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // While a herobrine is alive the tick only advances its timer, so cleanup and spawning
        // wait until it is gone.
        if (event.level instanceof ServerLevel level) {
            // Check if Herobrine already exists
            if (hasHerobrine(level)) {
                // Check timeout for existing Herobrine
                handleActiveHerobrine(level);
                return;
            }

            // Clean up map
            cleanupInvalidPlayers(level);

            // Check for night time
            long time = level.m_46468_() % 24000L;
            // Day time 13000 to 22999 of the 24000-tick day; outside it nothing spawns.
            if (time < 13000L || time >= 23000L) {
                return;
            }

            // Check spawn chance
            if (Math.random() >= SPAWN_CHANCE) {
                return;
            }

            // Find player
            Player player = findPlayer(level);
            if (player == null) {
                return;
            }

            // One final check before spawning
            if (hasHerobrine(level)) {
                return;
            }

            // Spawn the entity
            Entity herobrine = spawnHerobrine(level, player);
            if (herobrine == null) {
                return;
            }

            // Link to player and trigger immediately
            EVENT_PLAYER.put(herobrine.m_20148_(), player.m_20148_());
            makeMonstersAttack(level, player);
        }
    }

    /**
     * Handles only the first live herobrine found; its lifetime counter lives in persistent data,
     * so it is kept with the entity, while the player link in EVENT_PLAYER is not.
     */
    private static void handleActiveHerobrine(ServerLevel level) {
        // Find active Herobrine entity
        Entity herobrine = null;
        for (Entity entity : level.m_8583_()) {
            if (isHerobrine(entity) && entity.m_6084_()) {
                herobrine = entity;
                break;
            }
        }

        if (herobrine == null) {
            return;
        }

        // Increment timer
        int timer = herobrine.getPersistentData().m_128451_("HerobrineLifetime");
        timer++;
        herobrine.getPersistentData().m_128405_("HerobrineLifetime", timer);

        // Freeze movement to prevent sliding - stop ALL movement
        herobrine.m_20334_(0, 0, 0);
        herobrine.f_19812_ = false;

        // Also freeze AI-controlled entities
        if (herobrine instanceof Mob mob) {
            mob.m_21557_(true); // Disable AI completely
            mob.m_21573_().m_26573_(); // Stop pathfinding
            mob.m_6710_(null); // Clear any target
            mob.m_6858_(false); // Stop sprinting
            mob.m_21561_(false); // Not aggressive
        }

        // Get the player who triggered this Herobrine
        Player player = getEventPlayer(level, herobrine.m_20148_());
        // The linked player is looked up only in this level; once they leave it, monsters stop
        // being retargeted even though the timer keeps running.
        if (player != null && player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
            // Trigger monster attacks
            makeMonstersAttack(level, player);
        }

        // Check if time is up
        if (timer >= HEROBRINE_LIFETIME) {
            herobrine.m_146870_();
            EVENT_PLAYER.remove(herobrine.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onHerobrineHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }

        Entity target = event.getEntity();
        if (!isHerobrine(target)) {
            return;
        }

        // Only herobrines that carry the lifetime tag, which spawnHerobrine sets, react to being
        // hit by a player.
        if (!target.getPersistentData().m_128441_("HerobrineLifetime")) {
            return;
        }

        if (target.m_9236_() instanceof ServerLevel level) {
            makeMonstersAttack(level, player);
        }
    }

    private static Player findPlayer(ServerLevel level) {
        for (Player player : level.m_6907_()) {
            if (player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
                // The first eligible player in list order is chosen, not a random one.
                if (CopyskinplayerAdvancement.canRun(player)) {
                    return player;
                }
            }
        }
        return null;
    }

    private static Player getEventPlayer(ServerLevel level, UUID herobrineUUID) {
        UUID playerUUID = EVENT_PLAYER.get(herobrineUUID);
        if (playerUUID == null) {
            return null;
        }

        for (Player player : level.m_6907_()) {
            if (player.m_20148_().equals(playerUUID)) {
                return player;
            }
        }

        return null;
    }

    private static Entity spawnHerobrine(ServerLevel level, Player player) {
        ResourceLocation id = new ResourceLocation("mimic", "herobrineevent");
        EntityType<?> entityType = BuiltInRegistries.f_256780_.m_6612_(id).orElse(null);
        if (entityType == null) {
            return null;
        }

        double angle = Math.random() * Math.PI * 2;
        // Distance is uniform between 15 and 40 blocks from the player, e.g. 15 + 0.5 * 25 = 27.5.
        double distance = MIN_SPAWN_DISTANCE + Math.random() * (SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);

        double spawnX = player.m_20185_() + Math.cos(angle) * distance;
        double spawnZ = player.m_20189_() + Math.sin(angle) * distance;

        // Y comes from the heightmap, so it stands on the topmost surface even if the player is
        // underground; the player's Y is ignored by this lookup.
        BlockPos groundPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(spawnX, player.m_20186_(), spawnZ));
        double spawnY = groundPos.m_123342_();

        Entity herobrine = entityType.m_20615_(level);
        if (herobrine == null) {
            return null;
        }

        herobrine.m_7678_(spawnX, spawnY, spawnZ, (float)(Math.random() * 360), 0);

        // Marks it as an event herobrine; onHerobrineHurt depends on this tag.
        herobrine.getPersistentData().m_128405_("HerobrineLifetime", 0);

        // Disable all movement immediately
        if (herobrine instanceof Mob mob) {
            mob.m_21557_(true); // Disable AI completely
            mob.m_6710_(null);
            mob.m_21573_().m_26573_(); // Stop pathfinding
            mob.m_6858_(false); // Stop sprinting
            mob.m_21561_(false); // Not aggressive
        }

        herobrine.m_20334_(0, 0, 0);
        herobrine.f_19812_ = false;

        // The join is refused while another mod entity lives (GlobalSpawnLock); then nothing is
        // linked.
        if (!level.m_7967_(herobrine)) {
            return null;
        }

        return herobrine;
    }

    private static void makeMonstersAttack(ServerLevel level, Player player) {
        if (player == null || !player.m_6084_() || player.m_5833_() || player.m_7500_()) {
            return;
        }

        // Get all monsters within attack distance and make them attack
        double maxDistanceSqr = MONSTER_ATTACK_DISTANCE * MONSTER_ATTACK_DISTANCE;

        for (Entity entity : level.m_8583_()) {
            if (!(entity instanceof Monster monster)) {
                continue;
            }

            if (!monster.m_6084_() || isHerobrine(monster)) {
                continue;
            }

            // Check distance
            if (monster.m_20280_(player) > maxDistanceSqr) {
                continue;
            }

            // Make monster attack the PLAYER (target the actual player entity)
            monster.m_6710_(player);
            monster.m_21561_(true);

            // Path toward the player unless AI is disabled
            if (!monster.m_21525_()) {
                monster.m_21573_().m_5624_(player, 1.0);
            }
        }
    }

    private static boolean hasHerobrine(ServerLevel level) {
        for (Entity entity : level.m_8583_()) {
            if (isHerobrine(entity) && entity.m_6084_()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHerobrine(Entity entity) {
        if (entity == null) {
            return false;
        }
        ResourceLocation key = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        return key != null && key.toString().equals("mimic:herobrineevent");
    }

    private static void cleanupInvalidPlayers(ServerLevel level) {
        // Drops links whose herobrine is no longer alive in any level, so a link to another
        // level's herobrine is kept.
        EVENT_PLAYER.entrySet().removeIf(entry -> {
            UUID herobrineUUID = entry.getKey();
            for (ServerLevel any : level.m_7654_().m_129785_()) {
                Entity entity = any.m_8791_(herobrineUUID);
                if (entity != null && entity.m_6084_()) {
                    return false;
                }
            }
            return true;
        });
    }
}
