// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob (unless of an ignored class); with alerting, nearby kin join in. */
public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private Class<?>[] toIgnoreAlert = new Class<?>[0];
	private int timestamp = -1;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_21188_();
		if (attacker == null || f_26135_.m_21213_() == timestamp)
			return false;
		for (Class<?> c : toIgnoreDamage)
			if (c.isInstance(attacker))
				return false;
		// The universalAnger game rule is not checked here, unlike the game.
		return canAttack(f_26135_, attacker);
	}

	/** setAlertOthers: mobs of the same class nearby take the attacker too, except those of the given classes */
	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	@Override
	public void m_8056_() {
		LivingEntity attacker = f_26135_.m_21188_();
		f_26135_.m_6710_(attacker);
		f_26137_ = attacker;
		timestamp = f_26135_.m_21213_();
		if (alertSameType)
			alertOthers(attacker);
		super.m_8056_();
	}

	private void alertOthers(LivingEntity attacker) {
		double range = m_7623_();
		for (Mob other : f_26135_.m_9236_().m_45976_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0, range))) {
			// Unlike the game, tamed owners and allies of the attacker are not checked here.
			if (other == f_26135_ || other.m_5448_() != null || other.m_21525_())
				continue;
			boolean ignored = false;
			for (Class<?> c : toIgnoreAlert)
				ignored |= c.isInstance(other);
			if (!ignored)
				other.m_6710_(attacker);
		}
	}
}
