// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance (1.20.1): not the game.
package net.minecraft.world;

/** How hard things are at a place: normal difficulty, rising a little as the world gets older. */
public class DifficultyInstance {
	private final float effective;

	/**
	 * Ignores dayTime; the game also weighs the moon phase.
	 */
	public DifficultyInstance(long gameTime, long dayTime) {
		float age = Math.max(0, Math.min(1, (gameTime - 72000f) / 1440000f));
		effective = 2f * (0.75f + age * 0.25f);
	}
}
