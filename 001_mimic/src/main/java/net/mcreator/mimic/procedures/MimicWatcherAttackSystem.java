/*
 * Spawns and retires a single MimicKillerEntity on the server. Each level tick it first returns if
 * a living killer already exists, and otherwise rolls a small chance to place one 30 blocks from
 * the first eligible player, set on the ground and turned to face that player. When a player dies
 * and a killer is the damage source's entity, that killer is discarded, so a new one can appear
 * later. isAttacking lets other code query a killer's state and returns false for any other
 * entity.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.entity.MimicKillerEntity;
import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * WATCHER
 * - Aparece muy de vez en cuando a 30 bloques de un jugador, mirándolo.
 * - Solo puede haber uno a la vez.
 * - Desaparece tras matar a un jugador.
 */
@Mod.EventBusSubscriber
public class MimicWatcherAttackSystem {
    /**
     * Rolled once per END-phase tick of each server level, and only while no killer is alive:
     * about 11,111 ticks between spawns on average, roughly nine minutes at 20 ticks per second.
     */
    private static final double SPAWN_CHANCE = 0.00009; 
    private static final double SPAWN_DISTANCE = 30.0;
    
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverWorld)) return;
        
        // 1. Verificar si ya hay uno (Singularidad)
        for (Entity entity : serverWorld.m_8583_()) {
            // This returns from the whole handler, so the spawn roll below only happens when no
            // killer is alive. The check scans every entity in the level on every tick.
            if (entity instanceof MimicKillerEntity && entity.m_6084_()) return;
        }
        
        // 2. Probabilidad spawn
        if (Math.random() >= SPAWN_CHANCE) return;
        
        // 3. Buscar jugador válido
        Player player = null;
        // Takes the first living player in the level's list who is neither spectator nor creative,
        // so the choice follows list order and is not random.
        for (Player p : serverWorld.m_6907_()) {
            if (p.m_6084_() && !p.m_5833_() && !p.m_7500_()) {
                player = p;
                break; 
            }
        }
        if (player == null) return;
        
        // 4. Invocación
        double angle = Math.random() * Math.PI * 2;
        // The angle is uniform around the player. For example, angle 0 puts the spawn 30 blocks
        // toward +X.
        double spawnX = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
        double spawnZ = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;
        
        // The Y comes from the surface heightmap at that column and ignores the player's own
        // height.
        BlockPos groundPos = serverWorld.m_5452_(
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            BlockPos.m_274561_(spawnX, player.m_20186_(), spawnZ)
        );
        double spawnY = groundPos.m_123342_();
        
        MimicKillerEntity killer = new MimicKillerEntity(
            MimicModEntities.MIMIC_KILLER.get(),
            serverWorld
        );
        
        if (killer != null) {
            killer.m_7678_(spawnX, spawnY, spawnZ, 0.0F, 0.0F);
            killer.m_21557_(true);
            killer.m_6710_(null);
            killer.m_6858_(false);
            
            // Inicializar estado limpio
            killer.m_20334_(0, 0, 0);
            killer.f_19812_ = false;
            
            lookAtPlayer(killer, player);
            serverWorld.m_7967_(killer);
        }
    }
    
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Entity killerEntity = event.getSource().m_7639_();
        if (killerEntity instanceof MimicKillerEntity killer) {
            killer.m_146870_(); 
        }
    }
    
    private static void lookAtPlayer(MimicKillerEntity killer, Player player) {
        double dx = player.m_20185_() - killer.m_20185_();
        double dy = player.m_20188_() - killer.m_20188_();
        double dz = player.m_20189_() - killer.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        
        // atan2 measures from +X; subtracting 90 gives the game's yaw, where 0 faces +Z. Example:
        // a player straight toward +Z gives atan2(1,0)=90°, so yaw is 0.
        float yaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float)-(Math.atan2(dy, horizontalDistance) * 180.0 / Math.PI);
        pitch = Math.max(-90.0f, Math.min(90.0f, pitch));
        
        // The same yaw is written to the body rotation and to the head rotation fields, so all of
        // them agree when the entity is added.
        killer.m_146922_(yaw); killer.f_19859_ = yaw; killer.m_5616_(yaw); killer.f_20886_ = yaw;
        killer.m_146926_(pitch); killer.f_19860_ = pitch;
    }
    
    public static boolean isAttacking(Entity entity) {
        if (entity instanceof MimicKillerEntity killer) {
            return killer.isAttacking();
        }
        return false;
    }
}
