// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance (1.20.1): not the game.
package net.minecraft.world;

/** How hard things are at a place: normal difficulty, rising a little as the world gets older. */
public class DifficultyInstance {
	private final float effective;

	public DifficultyInstance(long gameTime, long dayTime) {
		float age = Math.max(0, Math.min(1, (gameTime - 72000f) / 1440000f));
		effective = 2f * (0.75f + age * 0.25f);
	}

	public float m_19048_() { return effective; }

	/** 0 up to effective difficulty 2, 1 from 4, linear between. */
	public float m_19056_() { return effective < 2 ? 0 : effective > 4 ? 1 : (effective - 2) / 2; }
}
