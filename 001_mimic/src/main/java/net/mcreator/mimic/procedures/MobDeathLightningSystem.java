/*
 * On each living-entity death whose damage source's m_7639_ result is a Player, rolls a
 * one-in-100,000 chance and, on a server level, creates a LightningBolt and adds it there at the
 * victim's position.
 */
package net.mcreator.mimic.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class MobDeathLightningSystem {

    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
        if (event == null || event.getEntity() == null) return;
        Entity victim = event.getEntity();

        // Math.random() returns a value in [0, 1), so below 0.00001 passes about once per 100,000
        // qualifying deaths.
        if (event.getSource().m_7639_() instanceof Player && Math.random() < 0.00001) {
            // The bolt is built and added only when the victim's level is a ServerLevel, bound as
            // serverWorld.
            if (!victim.m_9236_().m_5776_() && victim.m_9236_() instanceof ServerLevel serverWorld) {
                LightningBolt lightning = EntityType.f_20465_.m_20615_(serverWorld);
                // Skips spawning when the factory yields no entity.
                if (lightning != null) {
                    // Copies the victim's three coordinates, with both trailing arguments zero.
                    lightning.m_7678_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), 0, 0);
                    serverWorld.m_7967_(lightning);
                }
            }
        }
    }
}
