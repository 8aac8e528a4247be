/*
 * Deals a flat 1 damage to a living player hit by a projectile whose owner is a MimicFightEntity,
 * built from the projectile's damage source for that projectile and shooter. It runs only on the
 * server-side level, and the event is left uncancelled.
 */
package net.mcreator.mimic;

import net.mcreator.mimic.entity.MimicFightEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MimicFightProjectileDamage {

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {

        Projectile projectile = event.getProjectile();

        // Stops when f_46443_ is set on the projectile's level, so the damage is applied once, not
        // also on the client.
        if (projectile.m_9236_().f_46443_)
            return;

        Entity shooter = projectile.m_19749_();

        if (!(shooter instanceof MimicFightEntity))
            return;

        // Block hits and misses are ignored; only entity hits go on.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit))
            return;

        Entity target = hit.m_82443_();

        if (!(target instanceof Player player))
            return;

        // Skips players for whom m_6084_ is false.
        if (!player.m_6084_())
            return;

        // fixed damage for projectiles shot by the mimic
        player.m_6469_(
                projectile.m_269291_().m_269390_(projectile, (net.minecraft.world.entity.LivingEntity) shooter),
                1f
        );
    }
}
