// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress (1.20.1): not the game.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Which criteria of one advancement a player has met; done when all are met. */
public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> done = new LinkedHashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.criteria = advancement.getCriteriaNames();
	}

	/** isDone */
	public boolean m_8193_() {
		// Every criterion is needed; the game also supports any-of groups.
		return !criteria.isEmpty() && done.containsAll(criteria);
	}

	/** grantProgress: true if the criterion was met just now */
	public boolean m_8196_(String criterion) {
		return criteria.contains(criterion) && done.add(criterion);
	}

	/** revokeProgress: true if the criterion was met before */
	public boolean m_8209_(String criterion) {
		return done.remove(criterion);
	}

	/** getRemainingCriteria */
	public Iterable<String> m_8219_() {
		List<String> r = new ArrayList<>();
		for (String c : criteria)
			if (!done.contains(c))
				r.add(c);
		return r;
	}
}
