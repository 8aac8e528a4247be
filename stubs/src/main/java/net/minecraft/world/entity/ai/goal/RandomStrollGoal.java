// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

/** Now and then (1 in interval ticks) walks to a random standing spot up to 10 blocks away. */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob f_25725_;
	protected final double f_25729_;
	protected int f_25730_;
	private double wantedX, wantedY, wantedZ;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.f_25725_ = mob;
		this.f_25729_ = speedModifier;
		this.f_25730_ = interval;
		m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (f_25725_.m_5448_() != null || f_25725_.m_217043_().m_188503_(f_25730_) != 0)
			return false;
		BlockPos pos = findPosition();
		if (pos == null)
			return false;
		wantedX = pos.m_123341_() + 0.5;
		wantedY = pos.m_123342_();
		wantedZ = pos.m_123343_() + 0.5;
		return true;
	}

	/** getPosition: a random spot with room to stand, 10 blocks around and 7 up or down */
	protected BlockPos findPosition() {
		RandomSource r = f_25725_.m_217043_();
		BlockPos here = f_25725_.m_20183_();
		// Ten tries at blocks that stop motion; the game picks a spot by path cost through
		// DefaultRandomPos.
		for (int tries = 0; tries < 10; tries++) {
			BlockPos p = here.m_7918_(r.m_188503_(21) - 10, r.m_188503_(15) - 7, r.m_188503_(21) - 10);
			var level = f_25725_.m_9236_();
			if (level.m_8055_(p.m_7495_()).blocksMotion() && !level.m_8055_(p).blocksMotion() && !level.m_8055_(p.m_7494_()).blocksMotion())
				return p;
		}
		return null;
	}

	@Override
	public boolean m_8045_() {
		return !f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25725_.m_21573_().m_26519_(wantedX, wantedY, wantedZ, f_25729_);
	}

	@Override
	public void m_8041_() {
		f_25725_.m_21573_().m_26573_();
	}
}
