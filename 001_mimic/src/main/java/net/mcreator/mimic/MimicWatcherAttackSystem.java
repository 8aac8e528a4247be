/*
 * On each server level tick, may spawn one frozen killer mimic thirty blocks from a player, facing
 * that player. It also removes a killer once it has killed a player. No spawn is tried while any
 * living killer exists in that level. The killer's look angles are computed once, before it is
 * added to the level. isAttacking lets other code ask the killer for its own attack state.
 */
package net.mcreator.mimic;

import net.mcreator.mimic.entity.MimicKillerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class MimicWatcherAttackSystem {

    /**
     * Per level tick, about one roll in 11,111 succeeds.
     */
    private static final double SPAWN_CHANCE = 0.00009; // 0.009%
    private static final double SPAWN_DISTANCE = 30.0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The pattern binding supplies the ServerLevel used below; client levels stop here.
        if (!(event.level instanceof ServerLevel level)) return;

        // Если уже есть живой киллер — новый не спавним
        for (Entity entity : level.m_8583_()) {
            // This existence scan runs before the chance roll, so it happens on every tick.
            if (entity instanceof MimicKillerEntity && entity.m_6084_()) {
                return;
            }
        }

        // Шанс спавна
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

        // Случайное направление
        double angle = Math.random() * Math.PI * 2;
        // The spot lies on a circle of radius 30 around the player. Angle 0 gives (x+30, z), and
        // angle π/2 gives (x, z+30).
        double spawnX = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
        double spawnZ = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;

        // Ищем поверхность по карте высот
        BlockPos groundPos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) spawnX, (int) player.m_20186_(), (int) spawnZ)
        );

        // Ровно по блоку под ногами
        double spawnY = groundPos.m_123342_();

        // If nothing is registered under this id, spawning stops quietly.
        ResourceLocation killerId = new ResourceLocation("mimic", "mimic_killer");
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(killerId);
        if (entityType == null) return;

        Entity created = entityType.m_20615_(level);
        if (created instanceof MimicKillerEntity killer) {

            // X and Z keep their fractions, while Y comes from the heightmap's surface position.
            killer.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);

            // Стоит неподвижно
            killer.m_21557_(true);
            // Clearing the target, turning aggression off, zeroing velocity and clearing the flag
            // keep the killer still once it is added.
            killer.m_6710_(null);
            killer.m_6858_(false);
            killer.m_20334_(0, 0, 0);
            killer.f_19812_ = false;

            // Смотрит на игрока (yaw + pitch)
            lookAtPlayer(killer, player);

            // The killer is added only after its position and facing are set.
            level.m_7967_(killer);
        }
    }

    /**
     * Если киллер убил игрока, он исчезает
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only player deaths matter here.
        if (!(event.getEntity() instanceof Player)) return;

        // The kill must be credited to the killer entity through the damage source. Once the
        // killer is removed, the spawn scan no longer sees it as alive, so a new one may spawn.
        Entity killerEntity = event.getSource().m_7639_();
        if (killerEntity instanceof MimicKillerEntity killer) {
            // Киллер исчезает сразу после убийства игрока
            killer.m_146870_();
        }
    }

    /**
     * Мгновенный разворот к глазам игрока (yaw + pitch)
     */
    private static void lookAtPlayer(MimicKillerEntity killer, Player player) {
        // Yaw is atan2(dz, dx) in degrees minus 90. For example, a player straight along +Z gives
        // 90 - 90 = 0. Pitch is the negated elevation angle, so a player above the killer gives a
        // negative pitch.
        double dx = player.m_20185_() - killer.m_20185_();
        double dy = player.m_20188_() - killer.m_20188_(); // глаза
        double dz = player.m_20189_() - killer.m_20189_();

        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        // Yaw
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f;

        // Pitch
        float pitch = (float) -(Math.atan2(dy, horizontalDistance) * 180 / Math.PI);

        // Ограничение pitch (чтобы не перекручивался)
        pitch = Math.max(-90f, Math.min(90f, pitch));

        // The previous-tick yaw, head yaw and pitch fields get the same values, so the turn does
        // not blend from the old angles.
        killer.m_146922_(yaw);
        killer.f_19859_ = yaw;
        killer.m_5616_(yaw);
        killer.f_20886_ = yaw;
        killer.m_146926_(pitch);
        killer.f_19860_ = pitch;
    }

    /**
     * Returns false for anything that is not a MimicKillerEntity, including null.
     */
    public static boolean isAttacking(Entity entity) {
        if (entity instanceof MimicKillerEntity killer) {
            return killer.isAttacking();
        }
        return false;
    }
}
