// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** One behaviour of a mob, run by a GoalSelector: canUse, start, tick, canContinueToUse, stop. */
public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	/** canUse */
	public abstract boolean m_8036_();

	/** canContinueToUse */
	public boolean m_8045_() {
		return m_8036_();
	}

	/** isInterruptable */
	public boolean m_6767_() {
		return true;
	}

	/** start */
	public void m_8056_() {
	}

	/** stop */
	public void m_8041_() {
	}

	/** tick */
	public void m_8037_() {
	}

	/** setFlags */
	public void m_7021_(EnumSet<Flag> set) {
		flags.clear();
		flags.addAll(set);
	}

	/** getFlags */
	public EnumSet<Flag> m_7684_() {
		return flags;
	}

	/** adjustedTickDelay: goals run every tick here, so delays stay as given */
	protected int m_183277_(int ticks) {
		return ticks;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}
}
