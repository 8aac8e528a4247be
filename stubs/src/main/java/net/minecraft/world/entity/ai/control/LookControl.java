// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl (1.20.1): not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Turns a mob's head (yaw) and pitch toward a point for a couple of ticks after being told. */
public class LookControl {
	protected final Mob f_24937_;
	protected float f_24938_, f_24939_;
	protected int f_186068_;
	protected double f_24941_, f_24942_, f_24943_;

	public LookControl(Mob mob) {
		this.f_24937_ = mob;
	}

	/** setLookAt */
	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		double y = entity instanceof LivingEntity ? entity.m_20188_() : entity.m_20186_() + entity.m_20206_() / 2;
		m_24950_(entity.m_20185_(), y, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
	}

	/** setLookAt */
	public void m_24946_(double x, double y, double z) {
		m_24950_(x, y, z, f_24937_.m_8081_(), f_24937_.m_8132_());
	}

	/** setLookAt */
	public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		f_24941_ = x;
		f_24942_ = y;
		f_24943_ = z;
		f_24938_ = yMaxRotSpeed;
		f_24939_ = xMaxRotAngle;
		f_186068_ = 2;
	}

	/** tick */
	public void m_8128_() {
		Mob mob = f_24937_;
		// Minecraft's LookControl zeroes pitch at the start of every tick and then clamps the head
		// to the body; this stub zeroes pitch only once looking ends, and leaves the clamping to
		// Mob.
		if (f_186068_ > 0) {
			f_186068_--;
			double dx = f_24941_ - mob.m_20185_(), dy = f_24942_ - mob.m_20188_(), dz = f_24943_ - mob.m_20189_();
			double h = Math.sqrt(dx * dx + dz * dz);
			if (h > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
				float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
				float pitch = (float) -Math.toDegrees(Math.atan2(dy, h));
				mob.f_20885_ = Mob.rotateTowards(mob.f_20885_, yaw, f_24938_);
				mob.m_146926_(Mob.rotateTowards(mob.m_146909_(), pitch, f_24939_));
			}
		} else {
			mob.m_146926_(0.0F);
			mob.f_20885_ = Mob.rotateTowards(mob.f_20885_, mob.f_20883_, 10.0F);
		}
	}
}
