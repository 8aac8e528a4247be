// Stand-in for Minecraft's net.minecraft.core.Direction (1.20.1): not the game.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final int stepX, stepY, stepZ;

	Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }

	public String m_122433_() { return name().toLowerCase(java.util.Locale.ROOT); }

	public Direction m_122424_() {
		return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; };
	}

	/** Turned a quarter clockwise seen from above; up and down stay. */
	public Direction m_122427_() {
		// Up and down return themselves here; the game throws IllegalStateException for them.
		return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; };
	}

	/** The horizontal direction a yaw (degrees) looks toward: 0 south, 90 west, 180 north, 270 east. */
	public static Direction m_122364_(double yaw) {
		int q = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
		return new Direction[] { SOUTH, WEST, NORTH, EAST }[q];
	}

	@Override public String toString() { return m_122433_(); }
}
