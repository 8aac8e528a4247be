// Stand-in for Minecraft's net.minecraft.advancements.FrameType (1.20.1): not the game.
package net.minecraft.advancements;

public enum FrameType {
	TASK("task"), CHALLENGE("challenge"), GOAL("goal");

	private final String name;

	FrameType(String name) {
		this.name = name;
	}

	/** byName */
	public static FrameType m_15549_(String name) {
		for (FrameType f : values())
			if (f.name.equals(name))
				return f;
		throw new IllegalArgumentException("Unknown frame type '" + name + "'");
	}
}
