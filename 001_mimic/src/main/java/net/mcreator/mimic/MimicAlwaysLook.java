/*
 * Makes every Mob whose type's registry namespace is mimic face one player within 200 blocks on
 * each of its living ticks. Two maps keyed by the mob's UUID hold its current target and a tick
 * counter. Once the counter reaches 40, the next choice prefers a different player. Both entries
 * are cleared for a mob when no player within range passes the filter.
 */
package net.mcreator.mimic;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MimicAlwaysLook {

    private static final double LOOK_DISTANCE = 200.0;
    private static final int SWITCH_TIME = 40;
    private static final String MOD_ID = "mimic";
    /**
     * Mob UUID to target player UUID. TARGET_TIMER counts the ticks spent on that target.
     */
    private static final Map<UUID, UUID> CURRENT_TARGET = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> TARGET_TIMER = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onLivingTick(final LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Mob entity) {
            if (entity.m_9236_().m_5776_()) return;
            ResourceLocation registryName = entity.m_6095_().m_204041_().m_205785_().m_135782_();
            if (!MOD_ID.equals(registryName.m_135827_())) return;
            if (entity.m_9236_() instanceof ServerLevel level) {
                lookAtPlayer(entity, level);
            }
        }
    }

    private static void lookAtPlayer(Mob entity, ServerLevel level) {
        UUID entityUUID = entity.m_20148_();
        List<Player> players = level.m_6443_(
                Player.class,
                entity.m_20191_().m_82400_(LOOK_DISTANCE),
                candidate -> candidate.m_6084_() && !candidate.m_5833_() && !candidate.m_7500_()
        );
        if (players.isEmpty()) {
            CURRENT_TARGET.remove(entityUUID);
            TARGET_TIMER.remove(entityUUID);
            return;
        }
        UUID currentUUID = CURRENT_TARGET.get(entityUUID);
        Player target = null;
        if (currentUUID != null) {
            for (Player player : players) {
                if (player.m_20148_().equals(currentUUID)) {
                    target = player;
                    break;
                }
            }
        }
        int timer = TARGET_TIMER.getOrDefault(entityUUID, 0);
        // The timer is reset to 0 when a target is chosen and rises by 1 each later tick, so a
        // switch happens 41 ticks after the choice. The scan picks the first player in list order
        // who is not the current target. With players A, B and C it therefore alternates between A
        // and B.
        if (target == null || timer >= SWITCH_TIME) {
            if (players.size() == 1) {
                target = players.get(0);
            } else {
                for (Player player : players) {
                    if (currentUUID == null || !player.m_20148_().equals(currentUUID)) {
                        target = player;
                        break;
                    }
                }
                if (target == null) {
                    target = players.get(0);
                }
            }
            CURRENT_TARGET.put(entityUUID, target.m_20148_());
            TARGET_TIMER.put(entityUUID, 0);
        } else {
            TARGET_TIMER.put(entityUUID, timer + 1);
        }
        if (target != null) {
            forceLook(entity, target);
        }
    }

    private static void forceLook(Mob entity, Player player) {
        double dx = player.m_20185_() - entity.m_20185_();
        double dy = player.m_20188_() - entity.m_20188_();
        double dz = player.m_20189_() - entity.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Keeps the horizontal leg above zero when the player is straight above or below the mob.
        if (horizontalDistance < 0.0001) horizontalDistance = 0.0001;
        // atan2 measures from +x, and subtracting 90 shifts it: a player straight along +z gives
        // yaw 0, and one along +x gives -90.
        float yaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        // Pitch is negative when the player is higher than the mob's eyes, and it is clamped to
        // the range -90 to 90.
        float pitch = (float)(-(Math.atan2(dy, horizontalDistance) * 180.0 / Math.PI));
        pitch = Math.max(-90.0F, Math.min(90.0F, pitch));
        // The same yaw goes to four rotation fields and the pitch to two, so current and previous
        // values agree within the tick. m_24960_ with 180 limits then lets the look control turn
        // fully in one step.
        entity.m_146922_(yaw);
        entity.f_19859_ = yaw;
        entity.m_5616_(yaw);
        entity.f_20886_ = yaw;
        entity.m_146926_(pitch);
        entity.f_19860_ = pitch;
        entity.m_21563_().m_24960_(player, 180.0F, 180.0F);
    }
}
