// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (1.20.1): not the game.
package net.minecraft.world.level.material;

/** The fluid in a block: empty, water or lava (always a full source in the stand-in). */
public class FluidState {
	public static final FluidState EMPTY = new FluidState("minecraft:empty"), WATER = new FluidState("minecraft:water"), LAVA = new FluidState("minecraft:lava");

	public final String id;

	private FluidState(String id) { this.id = id; }

	public boolean m_76178_() { return this == EMPTY; }

	@Override public String toString() { return id; }
}
