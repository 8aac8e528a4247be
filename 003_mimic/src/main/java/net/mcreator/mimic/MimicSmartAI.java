package net.mcreator.mimic;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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

@Mod.EventBusSubscriber
public class MimicSmartAI {

    /**
     * Radius of the box searched for players to look at, and the range used to pick the archer's
     * target.
     */
    private static final double LOOK_DISTANCE = 200.0;
    /**
     * Counted in calls to lookAtPlayer, which runs once per world tick, so 40 ticks is about 2
     * seconds at 20 ticks per second.
     */
    private static final int SWITCH_TIME = 40; // 2 segundos para cambiar de objetivo

    private static final String MIMIC_ID = "mimic:mimic";
    private static final String HEROBRINE_ID = "mimic:herobrine";
    private static final String HEROBRINE_EVENT_ID = "mimic:herobrineevent";
    private static final String MIMIC_BUILDER_ID = "mimic:mimicbuilder";
    private static final String MIMIC_KILLER_ID = "mimic:mimic_killer";
    private static final String MIMIC_ARCHER_ID = "mimic:mimic_archer_entity";

    /**
     * Keyed by the mob's UUID. Entries are dropped when a mob is removed as a duplicate or when no
     * player is in range.
     */
    private static final Map<UUID, UUID> CURRENT_TARGET = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> TARGET_TIMER = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        // Spawn rules run only on the server world. Client joins pass through untouched.
        if (!(event.getLevel() instanceof ServerLevel serverWorld)) return;
        if (!(event.getEntity() instanceof Mob entity)) return;

        // Entity types with no registry key are ignored, so every comparison below can rely on a
        // non-null name.
        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (entityKey == null) return;
        String entityName = entityKey.toString();

        // Verificar si es un Mimic principal (solo prevenir duplicados)
        boolean isMainMimic = entityName.equals(MIMIC_ID) ||
                entityName.equals(HEROBRINE_ID) ||
                entityName.equals(HEROBRINE_EVENT_ID) ||
                entityName.equals(MIMIC_BUILDER_ID) ||
                entityName.equals(MIMIC_KILLER_ID) ||
                entityName.equals(MIMIC_ARCHER_ID);

        // SOLO prevenir duplicados, pero permitir que spawneen naturalmente
        if (isMainMimic) {
            // Contar entidades existentes
            int existingCount = 0;
            // Scans every loaded entity and counts live ones of the same type as the joining mob.
            // The mob that is joining may or may not be in this list yet; it is not counted.
            for (Entity existingEntity : serverWorld.m_8583_()) {
                if (existingEntity != entity && existingEntity.m_6084_() && existingEntity.m_6095_() == entity.m_6095_()) {
                    existingCount++;
                }
            }

            // Si ya hay uno, cancelar spawn
            if (existingCount > 0) {
                event.setCanceled(true);
                return;
            }

            // El builder no necesita más comprobaciones
            if (entityName.equals(MIMIC_BUILDER_ID)) {
                // The builder is limited only by count. It skips all the placement checks below.
                return;
            }
        }

        // Lógica de spawn natural solo para mimic principal  
        if (entityName.equals(MIMIC_ID)) {
            // These placement checks apply only to the plain mimic type.
            BlockPos spawnPos = entity.m_20183_();

            // Verificar que no esté empotrado ANTES de aparecer
            if (!serverWorld.m_8055_(spawnPos).m_60795_() || !serverWorld.m_8055_(spawnPos.m_7494_()).m_60795_()) {
                event.setCanceled(true);
                return;
            }

            // No aparecer en lava ni sobre lava
            BlockState groundBlock = serverWorld.m_8055_(spawnPos);
            BlockState belowGround = serverWorld.m_8055_(spawnPos.m_7495_());

            if (groundBlock.m_60713_(Blocks.f_49991_) || belowGround.m_60713_(Blocks.f_49991_)) {
                event.setCanceled(true);
                return;
            }

            // En agua, exigir suelo sólido en los 3 bloques de abajo
            if (groundBlock.m_60713_(Blocks.f_49990_) || belowGround.m_60713_(Blocks.f_49990_)) {
                boolean hasSolidGround = false;
                // Looks 1 to 3 blocks below the spawn position. The first block that is not empty,
                // water or lava counts as ground. If none of the three qualify, the spawn is
                // cancelled.
                for (int y = 1; y <= 3; y++) {
                    BlockState checkBlock = serverWorld.m_8055_(spawnPos.m_6625_(y));
                    if (!checkBlock.m_60795_() && !checkBlock.m_60713_(Blocks.f_49990_) && !checkBlock.m_60713_(Blocks.f_49991_)) {
                        hasSolidGround = true;
                        break;
                    }
                }

                if (!hasSolidGround) {
                    event.setCanceled(true);
                    return;
                }
            }

            // No aparecer si el jugador más cercano no tiene suelo debajo
            Player nearestPlayer = serverWorld.m_45930_(entity, 32);
            if (nearestPlayer != null) {
                BlockPos playerPos = nearestPlayer.m_20183_();

                // Los 4 bloques bajo el jugador están vacíos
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

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs once per tick, in the END phase, and only for server worlds.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverWorld)) return;

        // Contador para cada tipo de mimic
        int mimicCount = 0;
        int herobrineCount = 0;
        int herobrineEventCount = 0;
        int mimicBuilderCount = 0;
        int mimicKillerCount = 0;
        int mimicArcherCount = 0;

        for (Entity entity : serverWorld.m_8583_()) {
            if (!(entity instanceof Mob mob)) continue;
            if (!mob.m_6084_()) continue;

            ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
            if (entityKey == null) continue;
            String entityName = entityKey.toString();

            // Contar y limitar mimic builders (permitir 1)
            if (entityName.equals(MIMIC_BUILDER_ID)) {
                mimicBuilderCount++;
                if (mimicBuilderCount > 1) {
                    // Extra builders are removed but have no targeting data, so there is nothing
                    // to clear.
                    mob.m_146870_();
                }
                continue;
            }

            // Contar y limitar cada tipo de mimic principal
            boolean shouldProcess = false;

            if (entityName.equals(MIMIC_ID)) {
                mimicCount++;
                if (mimicCount > 1) { // Permitir 1, eliminar el resto
                    mob.m_146870_();
                    // Clears the mob's entries from the target maps so they do not hold state for
                    // a mob that is gone.
                    clearTargetData(mob);
                    continue;
                }
                // Apuntar al jugador cercano si no es ya su objetivo
                Player nearbyPlayer = serverWorld.m_45930_(mob, 40);
                // Only players who pass both of these checks are given as the attack target.
                if (nearbyPlayer != null && !nearbyPlayer.m_5833_() && !nearbyPlayer.m_7500_()) {
                    if (mob.m_5448_() != nearbyPlayer) {
                        mob.m_6710_(nearbyPlayer);
                    }
                }
                shouldProcess = true;
            } else if (entityName.equals(HEROBRINE_ID)) {
                herobrineCount++;
                if (herobrineCount > 1) { // Permitir 1, eliminar el resto
                    mob.m_146870_();
                    clearTargetData(mob);
                    continue;
                }
                shouldProcess = true;
            } else if (entityName.equals(HEROBRINE_EVENT_ID)) {
                herobrineEventCount++;
                if (herobrineEventCount > 1) { // Permitir 1, eliminar el resto
                    mob.m_146870_();
                    clearTargetData(mob);
                    continue;
                }
                shouldProcess = true;
            } else if (entityName.equals(MIMIC_KILLER_ID)) {
                mimicKillerCount++;
                if (mimicKillerCount > 1) { // Permitir 1, eliminar el resto
                    mob.m_146870_();
                    clearTargetData(mob);
                    continue;
                }
                // SOLO si no está atacando, forzar mirada
                try {
                    if (!MimicWatcherAttackSystem.isAttacking(mob)) {
                        shouldProcess = true;
                    }
                } catch (Exception e) {
                    // Si la comprobación falla, procesar normal
                    shouldProcess = true;
                }
            } else if (entityName.equals(MIMIC_ARCHER_ID)) {
                mimicArcherCount++;
                if (mimicArcherCount > 1) { // Permitir 1, eliminar el resto
                    mob.m_146870_();
                    clearTargetData(mob);
                    continue;
                }
                // Para MimicArcher, siempre buscar jugador específicamente
                Player archerTarget = serverWorld.m_45930_(mob, LOOK_DISTANCE);
                if (archerTarget != null && archerTarget.m_6084_() && !archerTarget.m_5833_() && !archerTarget.m_7500_()) {
                    mob.m_6710_(archerTarget);
                }
                shouldProcess = true;
            }

            if (shouldProcess) {
                lookAtPlayer(mob, serverWorld);
            }
        }
    }

    private static void clearTargetData(Mob entity) {
        UUID entityId = entity.m_20148_();
        CURRENT_TARGET.remove(entityId);
        TARGET_TIMER.remove(entityId);
    }

    /**
     * Keeps looking at one player for SWITCH_TIME calls, then switches to another. For example,
     * with players A and B it looks at A for 41 ticks (timer 0 to 40), then at B.
     */
    private static void lookAtPlayer(Mob entity, ServerLevel serverWorld) {
        UUID entityId = entity.m_20148_();

        List<Player> players = serverWorld.m_6443_(Player.class,
                entity.m_20191_().m_82400_(LOOK_DISTANCE),
                p -> p.m_6084_() && !p.m_5833_() && !p.m_7500_());

        // With no valid player in range, the state is reset so the next player found is picked
        // fresh.
        if (players.isEmpty()) {
            CURRENT_TARGET.remove(entityId);
            TARGET_TIMER.remove(entityId);
            return;
        }

        // Verificar si tiene objetivo actual
        UUID currentTargetId = CURRENT_TARGET.get(entityId);
        Player target = null;

        // Buscar el jugador actual si existe
        if (currentTargetId != null) {
            for (Player p : players) {
                if (p.m_20148_().equals(currentTargetId)) {
                    target = p;
                    break;
                }
            }
        }

        // Si no hay objetivo válido o se acabó el tiempo, buscar uno nuevo
        int timer = TARGET_TIMER.getOrDefault(entityId, 0);
        // A new pick happens when the old target left the list or the timer reached its limit.
        // After a new pick the timer restarts at 0.
        if (target == null || timer >= SWITCH_TIME) {
            // Priorizar jugadores diferentes al actual
            if (players.size() == 1) {
                target = players.get(0);
            } else {
                for (Player p : players) {
                    // Takes the first player in the list who is not the current target.
                    if (currentTargetId == null || !p.m_20148_().equals(currentTargetId)) {
                        target = p;
                        break;
                    }
                }
                // Si todos son el mismo, usar el primero
                if (target == null) {
                    target = players.get(0);
                }
            }
            // Asigna nuevo target y timer
            CURRENT_TARGET.put(entityId, target.m_20148_());
            TARGET_TIMER.put(entityId, 0);
        } else {
            // Mantener objetivo actual
            TARGET_TIMER.put(entityId, timer + 1);
        }

        if (target != null) {
            forceLook(entity, target);
        }
    }

    // Fuerza la mirada hacia el jugador usando varias técnicas
    private static void forceLook(Mob entity, Player target) {
        // Calcular dirección hacia el jugador
        double dx = target.m_20185_() - entity.m_20185_();
        double dy = target.m_20188_() - entity.m_20188_();
        double dz = target.m_20189_() - entity.m_20189_();

        double distance = Math.sqrt(dx * dx + dz * dz);
        // Converts the horizontal direction to a yaw in degrees. For example, a target straight
        // along +z gives dx=0, dz=1, so atan2 is 90° and yaw is 0.
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        // Pitch is negative when the target is higher. For example, dy=1 over a horizontal
        // distance of 1 gives -45°.
        float pitch = (float) -(Math.atan2(dy, distance) * 180.0 / Math.PI);

        pitch = Math.max(-90.0F, Math.min(90.0F, pitch));

        // Writes the yaw through the setters and directly into the stored fields, and the same is
        // done for pitch, so every stored rotation value matches this tick.
        entity.m_146922_(yaw);
        entity.f_19859_ = yaw;
        entity.m_5616_(yaw);
        entity.f_20886_ = yaw;
        entity.m_146926_(pitch);
        entity.f_19860_ = pitch;

        // Forzar el look con el control de mirada interno
        entity.m_21563_().m_24960_(target, 180.0F, 180.0F);
    }
}
