package net.mcreator.mimic.procedures;

import java.util.List;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus with no modid, so its static handlers run for every player
 * tick on both sides until the client check returns.
 */
@Mod.EventBusSubscriber
public class MimicHauntingSystem {

    // Método para verificar si el jugador está mirando la entidad
    private static boolean isPlayerLooking(Player player, Entity entity) {
        // Eye position and view vector use partial tick 1.0, i.e. the current tick's pose rather
        // than an interpolated one.
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);

        // Aims at the entity's vertical midpoint, then normalizes so the dot product with the unit
        // view vector is the cosine of the angle between them.
        Vec3 toEntity = new Vec3(
                entity.m_20185_() - eyePos.f_82479_,
                entity.m_20186_() + entity.m_20206_() / 2.0 - eyePos.f_82480_,
                entity.m_20189_() - eyePos.f_82481_
        ).m_82541_();

        // Si el dot product es alto, el jugador está cerca de mirar a la entidad
        double dot = lookVec.m_82526_(toEntity);

        // Por encima de 0.7 cuenta como mirando hacia la entidad
        return dot > 0.7;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Solo ejecutar al final del tick
        if (event.phase != TickEvent.Phase.END) return;
        
        if (event.player == null) return;
        // Client-side ticks are skipped here, which is what makes the ServerLevel cast in the
        // spawn branch hold.
        if (event.player.m_9236_().m_5776_()) return;
        
        Player player = event.player;
        
        // Nothing spawns or ticks for players who fail this gate, including mimics already near
        // them, which then keep their last timer and state.
        if (!CopyskinplayerAdvancement.canRun(player)) return;
        
        Level world = player.m_9236_();
        
        // 1. GENERACIÓN ESPONTÁNEA (Muy baja probabilidad)
        if (Math.random() < 0.00009) {
            // At 0.00009 per tick, a spawn is attempted about once every 11,000 ticks per player,
            // roughly every nine minutes at 20 ticks per second.
            spawnMimicFar(player, (ServerLevel) world);
        }
        
        // 2. LÓGICA DE PERSECUCIÓN Y CONTACTO
        processMimicLogic(player, world);
    }
    
    private static void spawnMimicFar(Player player, ServerLevel world) {
        // Random point on a 20-block circle around the player, at the player's feet height; if
        // that block is not air the attempt is dropped with no retry.
        double angle = Math.random() * Math.PI * 2;
        double distance = 20.0;
        double rx = player.m_20185_() + Math.cos(angle) * distance;
        double rz = player.m_20189_() + Math.sin(angle) * distance;
        
        BlockPos spawnPos = BlockPos.m_274561_(rx, player.m_20186_(), rz);
        
        if (world.m_46859_(spawnPos)) {
            // getValue returns null if "mimic:mimic" is not registered, and the following call
            // would then throw.
            Entity mimic = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mimic:mimic")).m_20615_(world);
            if (mimic != null) {
                mimic.m_7678_(rx, player.m_20186_(), rz, 0.0F, 0.0F);
                
                // Configuración de esperar a ser visto
                mimic.getPersistentData().m_128379_("WaitingToBeSeen", true);
                // The timer starts at zero here, but every mimic found by processMimicLogic ages,
                // even ones spawned elsewhere, since a missing tag reads as 0.0.
                mimic.getPersistentData().m_128347_("MimicLifeTimer", 0.0);
                
                world.m_7967_(mimic);
            }
        }
    }
    
    /**
     * Runs once per nearby player per tick, so a mimic near two players ages two ticks and is
     * checked against each player separately.
     */
    private static void processMimicLogic(Player player, Level world) {
        
        // Buscar "Mimics" cerca
        List<? extends LivingEntity> mimics = world.m_45976_(LivingEntity.class,
            player.m_20191_().m_82400_(40.0));
            
        // Matches by registry name, so only the plain "mimic:mimic" type is affected, whatever
        // spawned it.
        for (LivingEntity mimic : mimics) {
            // Verificar si es un Mimic
            ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(mimic.m_6095_());
            if (entityKey != null && entityKey.toString().equals("mimic:mimic")) {
                
                // --- FORZAR OBJETIVO (ACTIVAR IA) ---
                // Usamos Mob para poder cambiarle el objetivo de ataque
                Mob mimicMob = (mimic instanceof Mob) ? (Mob) mimic : null;

                // Timer de vida
                double timer = mimic.getPersistentData().m_128459_("MimicLifeTimer");
                timer++;
                // Stored as a double in persistent data so it survives saves; increments are exact
                // well past 1200.
                mimic.getPersistentData().m_128347_("MimicLifeTimer", timer);
                
                // Matar si dura mucho (1200 ticks = 60 segundos)
                if (timer >= 1200) {
                    mimic.m_146870_();
                    continue;
                }
                
                double distance = mimic.m_20270_(player);
                
                // CONTACTO (Distancia menor a 1.5 bloques)
                if (distance < 1.5) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 1));
                    // Contact discards the mimic right after applying the two effects, so each
                    // mimic can apply them only once.
                    mimic.m_146870_();
                    continue;
                }
                
                // LÓGICA DE "MALDITO"
                if (mimic.getPersistentData().m_128471_("WaitingToBeSeen")) {
                    
                    // The "waiting" flag is cleared only when looked at; once cleared, none of the
                    // freeze logic below applies again.
                    if (isPlayerLooking(player, mimic)) {
                        // Mirado -> Se mueve/vuelve agresivo
                        mimic.getPersistentData().m_128379_("WaitingToBeSeen", false);
                        
                        // --- ASIGNAR OBJETIVO CUANDO DEJA DE ESTAR MALDITO ---
                        if (mimicMob != null) {
                            mimicMob.m_6710_(player);
                        }
                        
                    } else {
                        // No mirado -> Se congela
                        mimic.m_20334_(0, mimic.m_20184_().f_82480_, 0);
                        
                        // --- QUITAR OBJETIVO PARA QUE NO SE MUEVA ---
                        if (mimicMob != null) {
                            // While unseen it is held in place each tick: horizontal velocity
                            // zeroed with vertical kept so it still falls, and its target cleared.
                            mimicMob.m_6710_(null);
                        }
                    }
                }
            }
        }
    }
}
