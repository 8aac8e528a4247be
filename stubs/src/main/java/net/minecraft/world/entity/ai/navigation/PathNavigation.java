// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (1.20.1): not the game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Walks a mob toward a point or an entity in a straight line, a step each tick through its move control. It is
 * done on arrival, when stopped, when the entity followed is gone, or when the mob makes no headway (stuck).
 */
public class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	private double targetX, targetY, targetZ, speedModifier;
	private Entity targetEntity;
	private boolean done = true;
	private int ticks;
	private double lastX, lastZ;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	/** moveTo a point */
	public boolean m_26519_(double x, double y, double z, double speedModifier) {
		targetEntity = null;
		targetX = x;
		targetY = y;
		targetZ = z;
		start(speedModifier);
		// Always true here; the game returns false when no path can be found.
		return true;
	}

	/** moveTo an entity, following it as it moves */
	public boolean m_5624_(Entity entity, double speedModifier) {
		if (entity == null || entity.m_146910_())
			return false;
		targetEntity = entity;
		start(speedModifier);
		return true;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		return m_5624_(entity, speedModifier);
	}

	private void start(double speedModifier) {
		this.speedModifier = speedModifier;
		done = false;
		ticks = 0;
		lastX = f_26494_.m_20185_();
		lastZ = f_26494_.m_20189_();
	}

	/** isDone */
	public boolean m_26571_() {
		return done;
	}

	/** stop */
	public void m_26573_() {
		done = true;
		targetEntity = null;
		f_26494_.f_20902_ = 0;
	}

	/** tick */
	public void m_7638_() {
		if (done)
			return;
		Mob mob = f_26494_;
		if (targetEntity != null) {
			if (targetEntity.m_146910_() || targetEntity.m_9236_() != f_26495_) {
				m_26573_();
				return;
			}
			targetX = targetEntity.m_20185_();
			targetY = targetEntity.m_20186_();
			targetZ = targetEntity.m_20189_();
		}
		double dx = targetX - mob.m_20185_(), dz = targetZ - mob.m_20189_();
		double reach = targetEntity != null ? (mob.m_20205_() + targetEntity.m_20205_()) / 2 + 0.25 : Math.max(0.5, mob.m_20205_() / 2);
		if (dx * dx + dz * dz <= reach * reach && Math.abs(targetY - mob.m_20186_()) < 2.5) {
			m_26573_();
			return;
		}
		if (++ticks % 40 == 0) {
			double mx = mob.m_20185_() - lastX, mz = mob.m_20189_() - lastZ;
			lastX = mob.m_20185_();
			lastZ = mob.m_20189_();
			if (mx * mx + mz * mz < 0.25 && mob.effectiveSpeed() > 0) {
				m_26573_();
				return;
			}
		}
		mob.m_21566_().m_6849_(targetX, targetY, targetZ, speedModifier);
	}
}
