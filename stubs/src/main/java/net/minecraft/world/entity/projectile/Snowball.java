// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Snowball (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** A thrown snowball: hits an entity for no damage (a hit all the same) and breaks on anything it meets. */
public class Snowball extends ThrowableItemProjectile {
	public Snowball(EntityType<? extends Snowball> type, Level level) {
		super(type, level);
	}

	public Snowball(Level level, LivingEntity thrower) {
		super(EntityType.f_20477_, thrower, level);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		result.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 0.0F);
	}
}
