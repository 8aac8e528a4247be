// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (1.20.1): not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a mob's goals each tick: running goals that can no longer continue stop; then, by priority (lower first),
 * a goal that can be used starts if each of its flags is free or held by an interruptable goal of a worse
 * priority (which stops); then the running goals tick.
 */
public class GoalSelector {
	private final List<Wrapped> goals = new ArrayList<>();
	private final Map<Goal.Flag, Wrapped> lockedFlags = new EnumMap<>(Goal.Flag.class);

	private static final class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	/** addGoal */
	public void m_25352_(int priority, Goal goal) {
		int i = 0;
		while (i < goals.size() && goals.get(i).priority <= priority)
			i++;
		goals.add(i, new Wrapped(priority, goal));
	}

	private void stop(Wrapped w) {
		w.running = false;
		w.goal.m_8041_();
		lockedFlags.values().removeIf(held -> held == w);
	}

	/** tick */
	public void m_25373_() {
		// There are no disabled flags here, unlike the game, whose running goals also stop when a
		// flag is disabled.
		for (Wrapped w : new ArrayList<>(goals))
			if (w.running && !w.goal.m_8045_())
				stop(w);
		for (Wrapped w : new ArrayList<>(goals)) {
			if (w.running || !canReplaceAll(w) || !w.goal.m_8036_())
				continue;
			for (Goal.Flag f : w.goal.m_7684_()) {
				Wrapped held = lockedFlags.get(f);
				if (held != null && held.running)
					stop(held);
				lockedFlags.put(f, w);
			}
			w.running = true;
			w.goal.m_8056_();
		}
		for (Wrapped w : new ArrayList<>(goals))
			if (w.running)
				w.goal.m_8037_();
	}

	private boolean canReplaceAll(Wrapped w) {
		for (Goal.Flag f : w.goal.m_7684_()) {
			Wrapped held = lockedFlags.get(f);
			if (held != null && held.running && (held.priority <= w.priority || !held.goal.m_6767_()))
				return false;
		}
		return true;
	}
}
