/*
 * Runs a haunting on each server player tick once CopyskinplayerAdvancement.canRun allows it. With
 * chance 0.00009, a MIMIC entity is placed 20 blocks away. Then every living entity within 40
 * blocks that is a MIMIC or carries its tags is aged, checked for contact, and held still until
 * the player looks at it. State lives only in each entity's persistent data. "MimicLifeTimer"
 * counts ticks toward removal at 1200, and "WaitingToBeSeen" keeps the entity frozen and without a
 * target until seen, after which it targets the player.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

@Mod.EventBusSubscriber
public class MimicHauntingSystem {

    /*
     * Check if the player is actually looking at the entity. 
     * Uses the dot product between the view vector and the direction to the entity.
    */
    private static boolean isPlayerLooking(Player player, Entity entity) {
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        // Aims from the eye at the entity's vertical middle (feet plus half its height), then
        // normalises the vector so the dot product below is the cosine of the angle.
        Vec3 targetVec = new Vec3(
            entity.m_20185_() - eye.f_82479_,
            (entity.m_20186_() + entity.m_20206_() / 2) - eye.f_82480_,
            entity.m_20189_() - eye.f_82481_
        ).m_82541_();

        
        // Both vectors have unit length, so 0.7 allows about 45 degrees off centre. A target dead
        // ahead gives 1.0 (seen), while one 60 degrees off gives 0.5 (not seen).
        double dot = look.m_82526_(targetVec);
        //  > 0.7 is like directly looking at something
        return dot > 0.7;

    }


    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        if (event.player == null) return;
        
        Player player = event.player;

        // Server-only
        if (player.m_9236_().m_5776_()) return;

        if (!CopyskinplayerAdvancement.canRun(player)) return;

        Level world = player.m_9236_();

        // 1. RARE SPAWN AWAY FROM THE PLAYER
        if (Math.random() < 0.00009) {
            // The client check above makes this a server level, and the cast depends on that.
            spawnMimicFar(player, (ServerLevel) world);
        }

        // 2. PROCESS LOGIC
        processMimicLogic(player, world);
    }

    private static void spawnMimicFar(Player player, ServerLevel world) {
        double angle = Math.random() * Math.PI * 2;
        double distance = 20.0; //  start away
        double rx = player.m_20185_() + Math.cos(angle) * distance;
        double rz = player.m_20189_() + Math.sin(angle) * distance;
        
        BlockPos spawnPos = BlockPos.m_274561_(rx, player.m_20186_(), rz);
        // Skips the spawn when the block at the chosen spot is not empty.
        if (!world.m_46859_(spawnPos)) return; // Don't spawn in walls

        Entity mimic = MimicModEntities.MIMIC.get().m_20615_(world);
        if (mimic != null) {
            mimic.m_7678_(rx, player.m_20186_(), rz, 0, 0);
            // Both tags are set before the entity joins the level, so its first processed tick
            // already finds them.
            mimic.getPersistentData().m_128379_("WaitingToBeSeen", true);

            // Lifetime timer (counts up to 1200 ticks)
            mimic.getPersistentData().m_128347_("MimicLifeTimer", 0);

            world.m_7967_(mimic);
        }
    }

    private static void processMimicLogic(Player player, Level world) {
        // Collects every living entity in a box grown by 40 blocks around the player; the checks
        // below filter them.
        List<? extends LivingEntity> mimics = world.m_45976_(LivingEntity.class, 
                player.m_20191_().m_82400_(40.0));

        for (LivingEntity mimic : mimics) {
            // Only handle mimics or entities carrying mimic data
            if (mimic.getPersistentData().m_128441_("WaitingToBeSeen") ||
                    mimic.getPersistentData().m_128441_("MimicLifeTimer") ||
                    mimic.m_6095_() == MimicModEntities.MIMIC.get()) {

                // Entities that are not Mobs still age and collide, but they cannot be given or
                // cleared a target.
                Mob mimicMob = (mimic instanceof Mob) ? (Mob) mimic : null;
                // A missing timer reads as 0.0. This logic runs once per player in range, so with
                // two players nearby the 1200 limit comes in 600 ticks.
                double currentTimer = mimic.getPersistentData().m_128459_("MimicLifeTimer");
                currentTimer += 1.0;
                mimic.getPersistentData().m_128347_("MimicLifeTimer", currentTimer);
                
                // IT WILL DISAPPEAR

                if (currentTimer >= 1200.0) {
                    mimic.m_146870_();
                    continue;
                }

                // COLLISION
                if (mimic.m_20270_(player) < 1.5) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 1));
                    mimic.m_146870_();
                    continue;
                }

                // STATIC
                if (mimic.getPersistentData().m_128471_("WaitingToBeSeen")) {
                    if (isPlayerLooking(player, mimic)) {
                        mimic.getPersistentData().m_128379_("WaitingToBeSeen", false);
                        if (mimicMob != null) mimicMob.m_6710_(player);
                    } else {
                        
                        // Horizontal motion is zeroed but vertical motion is kept, so a frozen
                        // mimic still falls.
                        mimic.m_20334_(0, mimic.m_20184_().f_82480_, 0);
                        if (mimicMob != null) mimicMob.m_6710_(null);
                    }
                }
            }
        }
    }
}
