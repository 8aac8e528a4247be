// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** A goal that picks the mob's target; it keeps it while the target is alive, in range and (if must see) seen. */
public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	private final boolean mustReach;
	protected LivingEntity f_26137_;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this(mob, mustSee, false);
	}

	public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
		this.mustReach = mustReach;
	}

	/** getFollowDistance */
	protected double m_7623_() {
		var a = f_26135_.m_21051_(Attributes.f_22277_);
		return a == null ? 16.0 : a.m_22135_();
	}

	/** Stand-in: whether the target may be attacked (alive, not a spectator or creative player). */
	public static boolean canAttack(Mob mob, LivingEntity target) {
		// mustReach is never read here; the game also needs a path to the target when it is set,
		// and rejects teammates.
		return target != null && target != mob && target.m_6084_() && !(target instanceof Player p && (p.m_5833_() || p.m_7500_()));
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		if (target == null)
			target = f_26137_;
		if (!canAttack(f_26135_, target))
			return false;
		double range = m_7623_();
		if (f_26135_.m_20280_(target) > range * range)
			return false;
		if (f_26136_) {
			if (f_26135_.m_142582_(target))
				unseenTicks = 0;
			else if (++unseenTicks > 60)
				return false;
		}
		f_26135_.m_6710_(target);
		return true;
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
		f_26137_ = null;
	}

	/** Stand-in: entities of a class in the box, with the level's players among them where the class allows. */
	public static <T extends LivingEntity> List<T> entitiesAround(Mob mob, Class<T> type, AABB box) {
		List<T> found = new ArrayList<>(mob.m_9236_().m_45976_(type, box));
		for (Player p : mob.m_9236_().m_6907_())
			if (type.isInstance(p) && !found.contains(p) && p.m_20191_().m_82381_(box))
				found.add(type.cast(p));
		found.remove(mob);
		return found;
	}
}
