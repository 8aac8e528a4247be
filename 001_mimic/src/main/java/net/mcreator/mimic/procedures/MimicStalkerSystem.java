package net.mcreator.mimic.procedures;

import java.util.List;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * SISTEMA DE ACECHO
 * - Aparece a 15 bloques, delante del jugador.
 * - Corre hacia ti cuando no lo miras; si lo miras, se congela.
 * - Si estás a 7 bloques o menos, el ritmo aumenta a 1.8x.
 */
@Mod.EventBusSubscriber
public class MimicStalkerSystem {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Same server-only, end-of-phase, advancement-gated structure as the haunting handler,
        // with its own independent spawn roll.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player == null) return;
        if (event.player.m_9236_().m_5776_()) return;
        
        Player player = event.player;
        if (!CopyskinplayerAdvancement.canRun(player)) return;
        
        Level world = player.m_9236_();
        if (Math.random() < 0.00009) {
            spawnAdvancedMimic(player, (ServerLevel) world);
        }
        
        processMimicLogic(player, world);
    }
    
    private static void spawnAdvancedMimic(Player player, ServerLevel world) {
        // Spawns 15 blocks along the horizontal look direction, at foot height; looking straight
        // up or down shrinks that offset toward the player.
        Vec3 lookVec = player.m_20154_().m_82541_();
        double sx = player.m_20185_() + (lookVec.f_82479_ * 15.0);
        double sy = player.m_20186_();
        double sz = player.m_20189_() + (lookVec.f_82481_ * 15.0);
        
        BlockPos spawnPos = BlockPos.m_274561_(sx, sy, sz);
        
        if (world.m_46859_(spawnPos)) {
            Entity mimic = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mimic:mimic")).m_20615_(world);
            if (mimic != null) {
                // Yaw plus 180 turns the mimic to face back toward the player.
                mimic.m_7678_(sx, sy, sz, player.m_146908_() + 180.0f, 0.0f);
                
                // Variables de control
                mimic.getPersistentData().m_128379_("FastStalker", true);
                mimic.getPersistentData().m_128347_("LifeSpan", 0.0);
                
                world.m_7967_(mimic);
            }
        }
    }
    
    private static void processMimicLogic(Player player, Level world) {
        List<? extends LivingEntity> mimics = world.m_45976_(LivingEntity.class,
            player.m_20191_().m_82400_(40.0));
            
        for (LivingEntity mimic : mimics) {
            // Only mimics tagged FastStalker are driven here, so haunting mimics in range are left
            // alone.
            if (mimic.getPersistentData().m_128471_("FastStalker")) {
                
                // Referencia al Mob para pathfinding
                Mob mimicMob = (mimic instanceof Mob) ? (Mob) mimic : null;
                
                // 1. Tiempo de vida (30 segundos)
                double life = mimic.getPersistentData().m_128459_("LifeSpan") + 1.0;
                mimic.getPersistentData().m_128347_("LifeSpan", life);
                // 600 ticks is 30 seconds at 20 per second, counted per player tick, so several
                // nearby players age it faster.
                if (life >= 600) { 
                    mimic.m_146870_(); 
                    continue; 
                }
                
                // 2. Contacto Físico (Si te toca, te mata)
                if (mimic.m_20270_(player) < 1.6) {
                    // 1000 damage from a generic source; armor or other damage handling may reduce
                    // it, but it is normally lethal.
                    player.m_6469_(world.m_269111_().m_269264_(), 1000.0f); // Muerte instantánea
                    mimic.m_146870_();
                    continue;
                }
                
                // 3. LÓGICA "FREEZE" (Si lo miras, se para. Si no, corre)
                boolean isLooking = isPlayerLookingAt(player, mimic);
                // Distance is read before moving this tick and picks the 1.8 speed at 7 blocks or
                // less, else 1.3.
                double distance = mimic.m_20270_(player);

                if (isLooking) {
                    // --- MODO CONGELADO (MIRADO) ---
                    mimic.m_20334_(0, mimic.m_20184_().f_82480_, 0); // Freno físico
                    
                    if (mimicMob != null) {
                        // Both the path and the target are cleared, otherwise the navigation would
                        // keep moving it despite zero velocity.
                        mimicMob.m_21573_().m_26573_(); // Corta la ruta actual
                        mimicMob.m_6710_(null);        // Quita el objetivo
                    }
                    
                } else {
                    // --- MODO PERSECUCIÓN RÁPIDA (NO MIRADO) ---
                    if (mimicMob != null) {
                        mimicMob.m_6710_(player); // Ahora sí te sigue
                        
                        // Si <= 7 bloques, velocidad x1.8. Si no, x1.3
                        double speed = (distance <= 7.0) ? 1.8 : 1.3;
                        
                        // Calculamos ruta actualizada hacia el jugador a la velocidad definida
                        mimicMob.m_21573_().m_5624_(player, speed);
                    }
                }
            }
        }
    }
    
    private static boolean isPlayerLookingAt(Player player, Entity target) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 toEntity = new Vec3(target.m_20185_() - eyePos.f_82479_, target.m_20186_() + target.m_20206_()/2.0 - eyePos.f_82480_, target.m_20189_() - eyePos.f_82481_).m_82541_();
        // 0.65 es un poco más permisivo; además exige línea de visión
        return lookVec.m_82526_(toEntity) > 0.65 && player.m_142582_(target);
    }
}
