/*
 * Runs on each server-side player tick once the progress check passes. A rare roll spawns a tagged
 * mimic about fifteen blocks ahead of the player. After that, each tagged mimic within forty
 * blocks advances one step of its behavior. Tagged mimics keep their state in persistent data: a
 * FastStalker flag and a LifeSpan counter. On each step a mimic expires, strikes a player it has
 * reached, freezes while watched, or chases.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class MimicStalkerSystem {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per player tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Client-side ticks stop here, and the ServerLevel cast before spawning relies on this.
        if (event.player == null || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;

        // Проверка прогресса игрока
        if (!CopyskinplayerAdvancement.canRun(player)) return;

        Level world = player.m_9236_();

        // 1. Спавн редкого быстрого мимика
        // Шанс 0.00009 (очень редко)
        if (Math.random() < 0.00009D) {
            // The chance is per player per tick, so one roll in about 11,111 succeeds. At 20 ticks
            // per second that is roughly one spawn every nine minutes per player.
            spawnAdvancedMimic(player, (ServerLevel) world);
        }

        // 2. Логика поведения (преследование -> замирание под взглядом -> исчезновение)
        processMimicLogic(player, world);
    }

    /**
     * Places the mimic 15 blocks along the x and z parts of the player's normalized view vector,
     * at foot height. For example, a player at (100, 64, 200) with a look vector of (0.6, 0, 0.8)
     * gets a spot at (109, 64, 212). Looking steeply up or down shrinks x and z, so the spot lands
     * closer to the player.
     */
    private static void spawnAdvancedMimic(Player player, ServerLevel world) {
        Vec3 lookVec = player.m_20154_().m_82541_();
        double sx = player.m_20185_() + lookVec.f_82479_ * 15.0;
        double sy = player.m_20186_();
        double sz = player.m_20189_() + lookVec.f_82481_ * 15.0;

        // The int cast truncates toward zero, so -3.4 becomes -3.
        BlockPos spawnPos = new BlockPos((int)sx, (int)sy, (int)sz);

        if (world.m_46859_(spawnPos)) {
            Entity mimic = MimicModEntities.MIMIC.get().m_20615_(world);
            if (mimic != null) {
                // The player's yaw plus 180 turns the mimic back toward the player.
                mimic.m_7678_(sx, sy, sz, player.m_146908_() + 180, 0);

                // Помечаем тегом
                mimic.getPersistentData().m_128379_("FastStalker", true);
                // processMimicLogic filters on FastStalker and counts LifeSpan up from this zero.
                mimic.getPersistentData().m_128347_("LifeSpan", 0.0); // Таймер жизни

                world.m_7967_(mimic);
            }
        }
    }

    /**
     * The search box is the player's bounding box grown by 40 blocks. The method runs once per
     * player, so a mimic near two players is processed twice per game tick and its LifeSpan climbs
     * twice as fast.
     */
    private static void processMimicLogic(Player player, Level world) {
        // Ищем сущностей с тегом FastStalker
        List<? extends LivingEntity> mimics = world.m_45976_(LivingEntity.class,
                player.m_20191_().m_82400_(40.0));

        for (LivingEntity mimic : mimics) {
            if (!mimic.getPersistentData().m_128471_("FastStalker")) continue;

            Mob mimicMob = (mimic instanceof Mob) ? (Mob)mimic : null;

            // Увеличиваем время жизни
            double life = mimic.getPersistentData().m_128459_("LifeSpan") + 1;
            mimic.getPersistentData().m_128347_("LifeSpan", life);

            // Исчезновение по истечении таймера (600 тиков)
            if (life >= 600) {
                // 600 ticks is 30 seconds when a single player is nearby.
                mimic.m_146870_(); // Исчез по таймеру
                continue;
            }

            // ЕСЛИ ПОДОШЕЛ ОЧЕНЬ БЛИЗКО -> АТАКУЕТ И ИСЧЕЗАЕТ
            if (mimic.m_20270_(player) < 1.6) {
                // The strike deals 1000 damage through a source from the player's own damage
                // sources, and the mimic is removed right after, so each mimic strikes at most
                // once.
                player.m_6469_(player.m_269291_().m_269264_(), 1000.0f); // Полное уничтожение игрока!
                mimic.m_146870_(); // Мимик исчезает после атаки
                continue;
            }

            // The view check comes before any movement, so a watched mimic halts on this same
            // tick.
            boolean isLooking = isPlayerLookingAt(player, mimic);
            double distance = mimic.m_20270_(player);

            if (isLooking) {
                // Если смотрит - замираем
                mimic.m_20334_(0, mimic.m_20184_().f_82480_, 0); // Стоп
                if (mimicMob != null) {
                    mimicMob.m_21573_().m_26573_();
                    // With the target cleared, the mob has no target while the player keeps
                    // looking.
                    mimicMob.m_6710_(null); // Важно: снимаем цель!
                }
            } else {
                // Если не смотрит - беспощадно преследуем
                if (mimicMob != null) {
                    mimicMob.m_6710_(player);

                    // Скорость
                    double speed = (distance <= 7.0) ? 1.8 : 1.3;
                    mimicMob.m_21573_().m_5624_(player, speed);
                }
            }
        }
    }

    /**
     * Builds the unit vector from the player's eyes to the target's mid-height and takes its dot
     * product with the view vector. A value above 0.65 means the target is within about 49 degrees
     * of the view centre. Line of sight is also required, so a mimic behind a wall keeps chasing.
     */
    private static boolean isPlayerLookingAt(Player player, Entity target) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 toEntity = new Vec3(
                target.m_20185_() - eyePos.f_82479_,
                (target.m_20186_() + target.m_20206_() / 2.0) - eyePos.f_82480_,
                target.m_20189_() - eyePos.f_82481_
        ).m_82541_();

        return lookVec.m_82526_(toEntity) > 0.65 && player.m_142582_(target);
    }
}
