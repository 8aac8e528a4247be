// Stand-in for Minecraft's net.minecraft.advancements.Advancement (1.20.1): not the game.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** An advancement: its id, optional display, and the names of the criteria that all must be met. */
public class Advancement {
	private final ResourceLocation id;
	private final DisplayInfo display;
	private final List<String> criteria;

	public Advancement(ResourceLocation id, DisplayInfo display, List<String> criteria) {
		this.id = id;
		this.display = display;
		this.criteria = List.copyOf(criteria);
	}

	/** getId */
	public ResourceLocation m_138327_() {
		return id;
	}

	/** getDisplay */
	public DisplayInfo m_138320_() {
		return display;
	}

	public DisplayInfo getDisplay() {
		return m_138320_();
	}

	/** getCriteria (names) */
	public List<String> getCriteriaNames() {
		return criteria;
	}

	@Override
	public String toString() {
		return "Advancement[" + id + "]";
	}
}
