package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sistema de IA Inteligente para Mimics
 * Previene clones, controla spawning y mejora comportamiento
 */
@Mod.EventBusSubscriber
public class MimicSmartAI {
    
    // IDs de entidades de Mimic
    private static final String MIMIC_ID = "mimic:mimic";
    /**
     * All seven IDs are treated as singletons: spawn is refused beyond the limit and extras are
     * discarded every tick.
     */
    private static final String HEROBRINE_ID = "mimic:herobrine";
    private static final String HEROBRINE_EVENT_ID = "mimic:herobrineevent";
    private static final String MIMIC_BUILDER_ID = "mimic:mimicbuilder";
    private static final String MIMIC_KILLER_ID = "mimic:mimic_killer";
    private static final String MIMIC_ARCHER_ID = "mimic:mimic_archer_entity";
    private static final String MIMIC_WATCHER_ID = "mimic:mimic_watcher_entity";
    
    /**
     * Prevenir clones cuando se spawnea una entidad de Mimic
     * y controlar dónde puede aparecer el Mimic normal
     */
    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel serverWorld)) return;
        // Only Mob instances are handled; other entities of these types are ignored.
        if (!(event.getEntity() instanceof Mob entity)) return;
        
        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (entityKey == null) return;
        
        String entityName = entityKey.toString();
        
        // 1. PREVENCIÓN GLOBAL DE DUPLICADOS - Cualquier entidad de Mimic
        if (entityName.equals(MIMIC_ID) || entityName.equals(HEROBRINE_ID) || 
            entityName.equals(HEROBRINE_EVENT_ID) || entityName.equals(MIMIC_BUILDER_ID) ||
            entityName.equals(MIMIC_KILLER_ID) || entityName.equals(MIMIC_ARCHER_ID) ||
            entityName.equals(MIMIC_WATCHER_ID)) {
            
            // Contar cuántas instancias de esta entidad ya existen
            int count = 0;
            // Scans every entity in the level on each join of a tracked type, so the cost grows
            // with total entity count. The joining entity itself is not counted.
            for (Entity existingEntity : serverWorld.m_8583_()) {
                if (existingEntity != entity && existingEntity.m_6084_() && existingEntity.m_6095_() == entity.m_6095_()) {
                    count++;
                }
            }
            
            // Si ya hay una instancia, cancelar este spawn
            if (count > 0) {
                event.setCanceled(true);
                return;
            }
            
            // Para mimic builder no se aplica más lógica
            if (entityName.equals(MIMIC_BUILDER_ID)) {
                // Ya contamos arriba, si count <= 1 permitimos
                return;
            }
        }
        
        // 2. LÓGICA ESPECÍFICA DE MIMIC (Spawning Inteligente)
        if (entityName.equals(MIMIC_ID)) {
            BlockPos spawnPos = entity.m_20183_();
            
            // Verificar si hay espacio suficiente (2 bloques de altura)
            if (!serverWorld.m_8055_(spawnPos).m_60795_() || 
                !serverWorld.m_8055_(spawnPos.m_7494_()).m_60795_()) {
                event.setCanceled(true);
                return;
            }
            
            // Evitar spawnear en lava
            BlockState blockAtSpawn = serverWorld.m_8055_(spawnPos);
            BlockState blockBelow = serverWorld.m_8055_(spawnPos.m_7495_());
            
            if (blockAtSpawn.m_60713_(Blocks.f_49991_) || blockBelow.m_60713_(Blocks.f_49991_)) {
                event.setCanceled(true);
                return;
            }
            
            // Evitar spawnear en agua sin suelo
            if (blockAtSpawn.m_60713_(Blocks.f_49990_) || blockBelow.m_60713_(Blocks.f_49990_)) {
                // Verificar si hay suelo debajo del agua
                boolean foundSolidFloor = false;
                // Probes up to three blocks below the spawn for anything not air, water or lava;
                // deeper floors still count as no floor.
                for (int i = 1; i <= 3; i++) {
                    BlockState checkBlock = serverWorld.m_8055_(spawnPos.m_6625_(i));
                    if (!checkBlock.m_60795_() && !checkBlock.m_60713_(Blocks.f_49990_) && !checkBlock.m_60713_(Blocks.f_49991_)) {
                        foundSolidFloor = true;
                        break;
                    }
                }
                
                if (!foundSolidFloor) {
                    event.setCanceled(true);
                    return;
                }
            }
            
            // Verificar el jugador cercano
            Player closestPlayer = serverWorld.m_45930_(entity, 32.0);
            // With no player within 32 blocks, the spawn is allowed without the advancement or
            // airborne checks.
            if (closestPlayer != null) {
                // Si el avance NO se cumple, cancelamos el spawn.
                if (!CopyskinplayerAdvancement.canRun(closestPlayer)) {
                    event.setCanceled(true);
                    return;
                }

                // Cancelar si el jugador está en el aire (sin bloques debajo)
                BlockPos playerPos = closestPlayer.m_20183_();
                // Counts as airborne only if blocks 1 through 4 below the player are all air;
                // block at 1 below and 2–4 below are checked, none at the feet.
                if (serverWorld.m_46859_(playerPos.m_7495_()) && 
                    serverWorld.m_46859_(playerPos.m_6625_(2)) && 
                    serverWorld.m_46859_(playerPos.m_6625_(3)) &&
                    serverWorld.m_46859_(playerPos.m_6625_(4))) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }
    
    /**
     * Monitorear y controlar spawns periódicamente
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs per level per tick and scans every entity; removals take effect through discard, so
        // later ones in the same pass still count.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverWorld)) return;
        
        // Contadores para asegurar singularidad
        int mimicCount = 0;
        int herobrineCount = 0;
        int herobrineEventCount = 0;
        int builderCount = 0;
        int killerCount = 0;
        int archerCount = 0;
        int watcherCount = 0;
        
        // Iterar todas las entidades una sola vez
        for (Entity entity : serverWorld.m_8583_()) {
            // Non-living mobs are skipped, so discarded duplicates are not counted again on later
            // ticks.
            if (!(entity instanceof Mob mob) || !mob.m_6084_()) continue;
            
            ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
            if (entityKey == null) continue;
            String entityName = entityKey.toString();
            
            // --- GESTIÓN DE MIMIC BUILDER (Debe haber solo 1) ---
            if (entityName.equals(MIMIC_BUILDER_ID)) {
                builderCount++;
                // Keeps the first one met in iteration order and discards any later one; which
                // survives depends on that order.
                if (builderCount > 1) {
                    mob.m_146870_(); // Eliminar duplicado encontrado
                }
                continue; // Pasamos a la siguiente entidad
            }
            
            // --- GESTIÓN DE MIMIC NORMAL ---
            if (entityName.equals(MIMIC_ID)) {
                mimicCount++;
                if (mimicCount > 1) {
                    mob.m_146870_();
                } else {
                    // Lógica de IA: asignar el jugador más cercano si no es ya su objetivo
                    Player targetPlayer = serverWorld.m_45930_(mob, 40.0);
                    if (targetPlayer != null && 
                        !targetPlayer.m_5833_() && 
                        !targetPlayer.m_7500_() && 
                        mob.m_5448_() != targetPlayer) {
                        mob.m_6710_(targetPlayer);
                    }
                }
                continue;
            }
            
            // --- GESTIÓN DE HEROBRINE ---
            if (entityName.equals(HEROBRINE_ID)) {
                herobrineCount++;
                if (herobrineCount > 1) mob.m_146870_();
                continue;
            }

            // --- GESTIÓN DE HEROBRINE EVENT ---
            if (entityName.equals(HEROBRINE_EVENT_ID)) {
                herobrineEventCount++;
                if (herobrineEventCount > 1) mob.m_146870_();
                continue;
            }
            
            // --- GESTIÓN DE MIMIC KILLER ---
            if (entityName.equals(MIMIC_KILLER_ID)) {
                killerCount++;
                if (killerCount > 1) {
                    mob.m_146870_();
                } else {
                    // Result is unused and any exception is swallowed, so this branch has no
                    // effect on the killer.
                    try {
                        if (MimicWatcherAttackSystem.isAttacking(mob)) {
                        }
                    } catch (Exception e) {
                        // Ignorar errores
                    }
                }
                continue;
            }
            
            // --- GESTIÓN DE ARCHERS ---
            if (entityName.equals(MIMIC_ARCHER_ID)) {
                archerCount++;
                if (archerCount > 1) {
                    mob.m_146870_();
                } else {
                    // Archers search 200 blocks and re-assign the target every tick, unlike the
                    // mimic, which checks for a change first.
                    Player archerTarget = serverWorld.m_45930_(mob, 200.0);
                    if (archerTarget != null && archerTarget.m_6084_() && !archerTarget.m_5833_() && !archerTarget.m_7500_()) {
                        mob.m_6710_(archerTarget);
                    }
                }
                continue;
            }

            // --- GESTIÓN DE WATCHER ---
            if (entityName.equals(MIMIC_WATCHER_ID)) {
                watcherCount++;
                if (watcherCount > 1) mob.m_146870_();
            }
        }
    }
}
