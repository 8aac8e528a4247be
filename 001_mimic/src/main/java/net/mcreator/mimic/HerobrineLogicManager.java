/*
 * Runs a per-player state machine on player ticks, gated by CopyskinplayerAdvancement.canRun. If
 * no HerobrineEntity is within 64 blocks, a 0.00009 Math.random roll may spawn one in one of three
 * modes; otherwise the first entity found is advanced by updateHerobrineLogic. The mode lives in
 * the entity's persistent data as the booleans isStalking, isUnnoticed and isChasing plus the
 * double hbTimer. spawnAndSetup writes these values and updateHerobrineLogic reads them on every
 * tick. Stalking entities spawn with noAi set and stay put until they are seen or approached; the
 * other mode wanders until seen, then chases until a 500-tick timer removes it.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.entity.HerobrineEntity;
import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HerobrineLogicManager {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The null check comes before m_9236_ is called, and only the END phase passes.
        if (event.phase == TickEvent.Phase.END && event.player != null && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;

            // Проверка флага CopyskinplayerAdvancement
            if (!CopyskinplayerAdvancement.canRun(player)) {
                return;
            }

            ServerLevel serverLevel = (ServerLevel) player.m_9236_();

            // Поиск существующего Хироблайна рядом
            List<HerobrineEntity> entities = serverLevel.m_45976_(HerobrineEntity.class, player.m_20191_().m_82400_(64.0D));
            // Only the first entity in the list is advanced on this tick; any others near this
            // player are left untouched by it.
            HerobrineEntity herobrine = entities.isEmpty() ? null : entities.get(0);

            /** Если Хироблайна нет — пробуем заспавнить (шанс 0.009%) **/
            if (herobrine == null) {
                // 0.00009 per tick is about one spawn roll in 11,111 ticks, roughly nine minutes
                // at 20 ticks per second.
                // Шанс 0.009% — это 0.00009
                if (Math.random() < 0.00009D) {
                    // Разрешаем появление, если игрок видит небо или находится выше Y=60.
                    if (serverLevel.m_45527_(player.m_20183_()) || player.m_20186_() > 60) {
                        // The sky or height condition is checked only after the roll succeeds, so
                        // a failed condition wastes that roll.
                        trySpawnHerobrine(player, serverLevel);
                    }
                }
            } else {
                /** Реализация логики поведения Хироблайна **/
                updateHerobrineLogic(player, herobrine, serverLevel);
            }
        }
    }

    private static void trySpawnHerobrine(Player player, ServerLevel world) {
        // typeRand picks the mode: below 0.40 a 25-block spawn, 0.40 to 0.70 a nearby tagged-block
        // spawn, and 0.70 or more the unnoticed spawn. For example, 0.55 takes the middle branch.
        double typeRand = Math.random();
        double angle = Math.random() * Math.PI * 2;

        if (typeRand < 0.40) {
            // 3. Дистанционный (Stalking) - 40%
            int rx = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * 25);
            int rz = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * 25);
            // The spawn height comes from the MOTION_BLOCKING_NO_LEAVES heightmap for that column,
            // and the spot gets no further check before spawning.
            BlockPos spawnPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(rx, 0, rz));
            spawnAndSetup(world, spawnPos, player, "isStalking", true);

        } else if (typeRand < 0.70) {
            // 1. Задний план (Background) - 30%
            for (int i = 0; i < 10; i++) {
                // Up to 10 random offsets, each within 15 blocks horizontally and 2 vertically. A
                // hit needs f_13106_ at the offset and m_46859_ at its m_122012_ neighbour; if all
                // ten miss, nothing spawns. Both this branch and the 25-block one tag isStalking,
                // so they behave alike after spawning.
                BlockPos checkPos = player.m_20183_().m_7918_(
                        Mth.m_216271_(world.f_46441_, -15, 15),
                        Mth.m_216271_(world.f_46441_, -2, 2),
                        Mth.m_216271_(world.f_46441_, -15, 15)
                );
                if (world.m_8055_(checkPos).m_204336_(net.minecraft.tags.BlockTags.f_13106_)) {
                    BlockPos spawnPos = checkPos.m_122012_();
                    if (world.m_46859_(spawnPos)) {
                        spawnAndSetup(world, spawnPos, player, "isStalking", true);
                        return;
                    }
                }
            }
        } else {
            // 2. Незамеченный (Unnoticed / Chase) - 30%
            int rx = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * 15);
            int rz = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * 15);
            // Uses the player's own y and has no retry: if m_46859_ fails at that spot, nothing
            // spawns on this tick.
            BlockPos spawnPos = BlockPos.m_274561_(rx, player.m_20186_(), rz);
            if (world.m_46859_(spawnPos)) {
                spawnAndSetup(world, spawnPos, player, "isUnnoticed", false);
            }
        }
    }

    private static void spawnAndSetup(ServerLevel world, BlockPos pos, Player player, String tag, boolean noAi) {
        // If the created entity is not a HerobrineEntity, no tags are written.
        Entity entity = MimicModEntities.HEROBRINE.get().m_262496_(world, pos, MobSpawnType.MOB_SUMMONED);
        if (entity instanceof HerobrineEntity hb) {
            hb.getPersistentData().m_128379_(tag, true);
            hb.getPersistentData().m_128347_("hbTimer", 0.0D);
            if (noAi) {
                hb.m_21557_(true); // m_21557_ - noAi
                // Facing is set once here, because with noAi on the entity does not turn by itself
                // afterwards.
                hb.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, player.m_20299_(1.0F));
            }
        }
    }

    private static void updateHerobrineLogic(Player player, HerobrineEntity hb, ServerLevel world) {
        boolean isChasing = hb.getPersistentData().m_128471_("isChasing");
        boolean isStalking = hb.getPersistentData().m_128471_("isStalking");

        // Условия автоматического исчезновения
        // Goes once no player is within 55 blocks of it, so another player near it keeps it.
        if (world.m_45930_(hb, 55.0D) == null || !player.m_6084_()) {
            hb.m_146870_(); // m_146870_ - remove
            return;
        }

        if (isStalking) {
            // 1. Задний план - оставаемся неподвижным
            // Только исчезаем, если игрок посмотрит на него или подойдет очень близко
            if (isPlayerLookingAt(player, hb, 0.96D) || hb.m_20270_(player) < 10.0F) {
                world.m_8767_(ParticleTypes.f_123755_, hb.m_20185_(), hb.m_20186_() + 1, hb.m_20189_(), 10,
                        0.1, 0.1, 0.1, 0.05);
                hb.m_146870_();
            }
        } else if (!isChasing) {
            // 2. Незамеченный - медленно ходим и следим
            if (hb.m_21573_().m_26571_()) {
                // A new wander goal is set only when m_26571_ reports true. The goal lies within 5
                // blocks of the player on each horizontal axis and is walked at speed 0.5.
                hb.m_21573_().m_26519_(player.m_20185_() + (Math.random() - 0.5D) * 10, hb.m_20186_(),
                        player.m_20189_() + (Math.random() - 0.5D) * 10, 0.5D);
            }

            // При взгляде: берет меч игрока, включает ИИ и погоню
            if (isPlayerLookingAt(player, hb, 0.8D)) {
                // Setting isChasing first sends every later tick to the timer branch. The player's
                // m_21205_ stack is copied through m_41777_, and an empty one leaves the entity's
                // hand as it was.
                hb.getPersistentData().m_128379_("isChasing", true);
                hb.m_21557_(false); // m_21557_ - noAi (включаем ИИ)
                ItemStack sword = player.m_21205_().m_41777_();
                if (!sword.m_41619_()) hb.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, sword);
                hb.m_6710_(player);
            }
        } else {
            // 3. Погоня уже началась - увеличиваем таймер
            double timer = hb.getPersistentData().m_128459_("hbTimer") + 1;
            hb.getPersistentData().m_128347_("hbTimer", timer);
            if (timer > 500) {
                // Через 500 тиков погони (около 25 сек) исчезаем
                hb.m_146870_();
            }
        }
    }

    private static boolean isPlayerLookingAt(Player player, Entity target, double sensitivity) {
        // Compares the player's normalized m_20252_ vector with the normalized vector to the
        // target's mid-height, using the dot product. Straight ahead gives 1.0 and 90 degrees off
        // gives 0. Above the sensitivity, m_142582_ must also hold.
        Vec3 lookVec = player.m_20252_(1.0F).m_82541_();
        Vec3 direction = new Vec3(target.m_20185_() - player.m_20185_(),
                (target.m_20186_() + target.m_20206_() / 2.0) - player.m_20188_(),
                target.m_20189_() - player.m_20189_()).m_82541_();
        return lookVec.m_82526_(direction) > sensitivity && player.m_142582_(target);
    }
}
