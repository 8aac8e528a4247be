// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;

/** Now and then (probability per tick) looks at the nearest entity of a class within range for a while. */
public class LookAtPlayerGoal extends Goal {
	protected final Mob f_25512_;
	protected Entity f_25513_;
	protected final float f_25514_;
	protected final Class<? extends LivingEntity> f_25517_;
	private final float probability;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.f_25512_ = mob;
		this.f_25517_ = lookAtType;
		this.f_25514_ = lookDistance;
		this.probability = probability;
		m_7021_(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (f_25512_.m_217043_().m_188501_() >= probability)
			return false;
		if (f_25512_.m_5448_() != null)
			f_25513_ = f_25512_.m_5448_();
		else
			f_25513_ = nearest();
		return f_25513_ != null;
	}

	private Entity nearest() {
		Entity best = null;
		double bestD = f_25514_ * f_25514_;
		for (LivingEntity e : TargetGoal.entitiesAround(f_25512_, f_25517_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0, f_25514_))) {
			double d = e.m_20280_(f_25512_);
			if (e.m_6084_() && d <= bestD && !(e instanceof Player p && p.m_5833_())) {
				bestD = d;
				best = e;
			}
		}
		return best;
	}

	@Override
	public boolean m_8045_() {
		return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= f_25514_ * f_25514_ && lookTime > 0;
	}

	@Override
	public void m_8056_() {
		lookTime = 40 + f_25512_.m_217043_().m_188503_(40);
	}

	@Override
	public void m_8041_() {
		f_25513_ = null;
	}

	@Override
	public void m_8037_() {
		if (f_25513_.m_6084_())
			f_25512_.m_21563_().m_24950_(f_25513_.m_20185_(), f_25513_.m_20188_(), f_25513_.m_20189_(), 10.0F, f_25512_.m_8132_());
		lookTime--;
	}
}
