// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl (1.20.1): not the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Steers a mob toward the position it was last told, for one tick at a time: turn, walk, jump up ledges. */
public class MoveControl {
	protected final Mob f_24974_;
	protected double f_24975_, f_24976_, f_24977_;
	protected double f_24978_;
	private boolean moving;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	/** setWantedPosition */
	public void m_6849_(double x, double y, double z, double speedModifier) {
		f_24975_ = x;
		f_24976_ = y;
		f_24977_ = z;
		f_24978_ = speedModifier;
		moving = true;
	}

	/** tick */
	public void m_8126_() {
		Mob mob = f_24974_;
		if (!moving) {
			mob.f_20902_ = 0;
			return;
		}
		moving = false;
		double dx = f_24975_ - mob.m_20185_(), dy = f_24976_ - mob.m_20186_(), dz = f_24977_ - mob.m_20189_();
		double h2 = dx * dx + dz * dz;
		if (h2 + dy * dy < 2.5E-7) {
			mob.f_20902_ = 0;
			return;
		}
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		mob.m_146922_(Mob.rotateTowards(mob.m_146908_(), yaw, 90.0F));
		mob.m_7910_((float) (f_24978_ * mob.effectiveSpeed()));
		mob.f_20902_ = 1;
		if (mob.m_20096_() && (dy > mob.m_274421_() && h2 < Math.max(1.0, mob.m_20205_() * mob.m_20205_()) || mob.f_19862_))
			mob.m_6862_(true);
	}
}
