package net.mcreator.mimic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mimic.entity.HerobrineeventEntity;
import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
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
 * Runs once per server level tick. While a Herobrine is alive it freezes in place and drives
 * nearby monsters at the player it was spawned for.
 */
@Mod.EventBusSubscriber
public class HerobrineMonsterAttackSystem {

    // ========================================
    // VARIABLE SETTINGS - EASY TO ADJUST
    // ========================================
    
    private static final double SPAWN_CHANCE = 0.00009;               // Chance per world tick
    /**
     * Spawn distance is drawn evenly between MIN_SPAWN_DISTANCE and this value, so 15 to 40
     * blocks.
     */
    private static final double SPAWN_DISTANCE = 40.0;               // How far Herobrine spawns from player
    private static final double MIN_SPAWN_DISTANCE = 15.0;           // Minimum spawn distance
    /**
     * Compared as a squared distance: 320 * 320 = 102400.
     */
    private static final double MONSTER_ATTACK_DISTANCE = 320.0;     // Radius in blocks around the player
    /**
     * Counted in world ticks while a Herobrine exists: 400 ticks at 20 per second is 20 seconds.
     */
    private static final int HEROBRINE_LIFETIME = 400;            // How long Herobrine stays (in ticks, ~20 seconds)
    
    /**
     * Maps a Herobrine UUID to its target player UUID. It is static and shared by all levels, and
     * is not saved, so it starts empty after a restart.
     */
    private static final Map<UUID, UUID> EVENT_PLAYER = new HashMap<>();

    // ========================================
    // MAIN EVENT HANDLER
    // ========================================
    
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Tick events fire in both START and END phases; handling only END runs the logic once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel world)) return;

        // Check if Herobrine already exists
        boolean herobrineExists = hasHerobrine(world);

        // A live Herobrine skips spawning entirely, so each level has at most one from this
        // system.
        if (herobrineExists) {
            // Lock Herobrine in place and keep monsters attacking
            handleActiveHerobrine(world);
            return;
        }

        // Drop mappings of Herobrines that are gone
        cleanupInvalidPlayers(world);

        // Only spawn Herobrine when no Herobrine exists
        // Only spawn during night (Minecraft time 13000-23000 is night)
        long dayTime = world.m_46468_() % 24000L;
        // Only night time 13000 to 22999 passes. For example, a day time of 37000 becomes 13000
        // after the modulo and passes.
        if (dayTime < 13000L || dayTime >= 23000L) return;

        // Roll for spawn
        if (Math.random() >= SPAWN_CHANCE) return;

        // Pick the first valid player
        Player player = findPlayer(world);
        // With no living, non-spectator, non-creative player, nothing spawns.
        if (player == null) return;

        // Double-check no Herobrine exists (defensive programming)
        if (hasHerobrine(world)) return;

        // Spawn Herobrine
        Entity herobrine = spawnHerobrine(world, player);
        // The player mapping is only recorded once an entity has actually been added.
        if (herobrine == null) return;

        // Register Herobrine to player
        EVENT_PLAYER.put(herobrine.m_20148_(), player.m_20148_());
        
        // Make all monsters near this player attack
        makeMonstersAttack(world, player);
    }

    /**
     * Only the first live Herobrine found is updated; any others keep their timers unchanged.
     */
    private static void handleActiveHerobrine(ServerLevel world) {
        Entity herobrine = null;

        for (Entity entity : world.m_8583_()) {
            if (isHerobrine(entity) && entity.m_6084_()) {
                herobrine = entity;
                break;
            }
        }

        if (herobrine == null) return;

        // The key reads as 0 if absent, so an untagged Herobrine starts counting from 1.
        int timer = herobrine.getPersistentData().m_128451_("HerobrineLifetime");
        timer++;
        herobrine.getPersistentData().m_128405_("HerobrineLifetime", timer);


       // forces herobrine to stay in place
        herobrine.m_20334_(0, 0, 0);
        // Velocity is zeroed every tick, and the AI is disabled again each tick, so it stays
        // frozen.
        herobrine.f_19812_ = false;


        // Prevent Herobrine from AI-wandering
        if (herobrine instanceof Mob mob) {
            mob.m_21557_(true);
            mob.m_21573_().m_26573_();
            mob.m_6710_(null);
            mob.m_6858_(false);
            mob.m_21561_(false);
        }

        //  keep monsters attacking
        Player player = getEventPlayer(world, herobrine.m_20148_());
        // Skips a target who is dead, spectating or in creative, or who is in another level, since
        // getEventPlayer only searches this level.
        if (player != null && player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
            makeMonstersAttack(world, player);
        }

        // Remove Herobrine once its lifetime is over
        if (timer >= HEROBRINE_LIFETIME) {
            // The mapping is removed along with the entity, so the next night roll can spawn a new
            // one.
            herobrine.m_146870_();
            EVENT_PLAYER.remove(herobrine.m_20148_());
        }
    }

    /**
     * Hitting a tracked Herobrine also sends the monsters after the attacker, who need not be the
     * mapped player.
     */
    @SubscribeEvent
    public static void onHerobrineHurt(LivingHurtEvent event) {
        // Check if damage source was a player
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // Requiring the lifetime tag limits this to Herobrines this system spawned and tagged.
        Entity target = event.getEntity();

        // Is it Herobrine?
        if (!isHerobrine(target)) return;

        // HARDEN IT CHECK: Does it have the Herobrine persistent data?
        if (!target.getPersistentData().m_128441_("HerobrineLifetime")) return;



        // NOW RUN YOUR CODE
        if (target.m_9236_() instanceof ServerLevel world) {
            makeMonstersAttack(world, player);
        }
    }

    
    // ========================================
    // HELPER FUNCTIONS - REUSABLE FLAVOR LOGIC
    // ========================================
    
    
    // Find the first valid player in the world
    private static Player findPlayer(ServerLevel world) {
        // Returns the first player in list order who qualifies, not a random one.
        List<? extends Player> players = world.m_6907_();
        for (Player p : players) {
            if (!p.m_6084_()) continue;
            if (p.m_5833_()) continue;
            if (p.m_7500_()) continue;
            
            // All players are valid for event targeting
            // No need to avoid Herobrine's players since we only spawn during no-herobrine
            return p;
        }
        return null;
    }
    
    // Get the player that an event Herobrine is targeting
    private static Player getEventPlayer(ServerLevel world, UUID herobrineUUID) {
        // A missing mapping, for example after a restart, means no monsters are sent.
        UUID playerUUID = EVENT_PLAYER.get(herobrineUUID);
        if (playerUUID == null) return null;
        
        for (Player p : world.m_6907_()) {
            if (p.m_20148_().equals(playerUUID)) {
                return p;
            }
        }
        return null;
    }
    
    // Spawn the Herobrine entity
    private static Entity spawnHerobrine(ServerLevel world, Player player) {
        // A null type means the registry entry is not present, so nothing spawns.
        EntityType<HerobrineeventEntity> type = MimicModEntities.HEROBRINEEVENT.get();
        if (type == null) return null;
        
        // Find spawn position (random direction around player)
        double angle = Math.random() * Math.PI * 2;
        // Random radius in [15, 40); with the random angle, the spawn point lies on a ring around
        // the player.
        double distance = MIN_SPAWN_DISTANCE + Math.random() * (SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);


        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        // stick herobrine to the ground

        BlockPos surface = world.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, (int) player.m_20186_(), (int) z)
        );

        // The heightmap gives the first free block above the surface, ignoring leaves, so the
        // entity is placed on the ground.
        double y = surface.m_123342_();

        
        Entity herobrine = type.m_20615_(world);
        if (herobrine == null) return null;
        
        herobrine.m_7678_(x, y, z, (float)(Math.random() * 360), 0);

        // Tagging with 0 marks the entity for onHerobrineHurt and starts its lifetime count.
        herobrine.getPersistentData().m_128405_("HerobrineLifetime", 0);


        // Keep Herobrine passive and frozen
        if (herobrine instanceof Mob mob) {
            mob.m_21557_(true);
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
            mob.m_6858_(false);
            mob.m_21561_(false);

        }

        herobrine.m_20334_(0, 0, 0);
        herobrine.f_19812_ = false;

        
        // Added to the level only after it is frozen, so it never runs a tick with its AI enabled.
        // The join is refused while another mod entity lives (GlobalSpawnLock); then nothing is
        // mapped.
        if (!world.m_7967_(herobrine)) return null;

        return herobrine;
    }
    
    // Make all monsters near a player start attacking
    private static void makeMonstersAttack(ServerLevel world, Player player) {
        // Same player filter as findPlayer, so calls from the hurt event also skip creative and
        // spectator players.
        if (player == null || !player.m_6084_() || player.m_5833_() || player.m_7500_()) return;
        
        // Calculate squared distance for faster comparison
        double attackDistanceSq = MONSTER_ATTACK_DISTANCE * MONSTER_ATTACK_DISTANCE;
        
        for (Entity entity : world.m_8583_()) {
            if (entity instanceof Monster monster) {
                if (!monster.m_6084_()) continue;

                // Skip Herobrine
                if (isHerobrine(monster)) continue;

                // Check if monster is within the attack distance
                if (monster.m_20280_(player) > attackDistanceSq) continue;
                
                // Force monster to attack
                monster.m_6710_(player);
                // Pathing is only started when the monster is not already moving, so an existing
                // chase is not restarted each tick.
                monster.m_21561_(true);
                
                // Make monster run toward player if not already
                if (!monster.m_21525_()) {
                    monster.m_21573_().m_5624_(player, 1.0D);
                }
            }
        }
    }

    
    // THIS CHECKS TO SEE IF HEROBRINE ALREADY HAS BEEN SPAWNED YET
    private static boolean hasHerobrine(ServerLevel world) {
        for (Entity entity : world.m_8583_()) {
            if (isHerobrine(entity) && entity.m_6084_()) return true;
        }
        return false;
    }
    
    // checks to see if its herobrine
    private static boolean isHerobrine(Entity entity) {
        return entity instanceof HerobrineeventEntity;
    }
    
    // Remove player mappings whose Herobrine is no longer alive in any level
    private static void cleanupInvalidPlayers(ServerLevel world) {
        // Drops mappings whose Herobrine is not alive in any level. The map is shared, so a mapping
        // for another level's Herobrine is kept.
        EVENT_PLAYER.entrySet().removeIf(entry -> {
            UUID herobrineUuid = entry.getKey();

            for (ServerLevel level : world.m_7654_().m_129785_()) {
                Entity e = level.m_8791_(herobrineUuid);
                if (e != null && e.m_6084_()) {
                    return false;
                }
            }
            return true;
        });
    }
}
