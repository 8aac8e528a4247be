// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableItemProjectile (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** A thrown item (egg, snowball, potion): it breaks on whatever it hits. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile {
	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!m_9236_().f_46443_)
			m_146870_();
	}
}
