// Stand-in for Minecraft's net.minecraft.util.RandomSource (1.20.1): not the game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	void m_188584_(long seed);
	int m_188503_(int bound);
	float m_188501_();
	double m_188500_();
	double m_188583_();

	/**
	 * The game takes this seed from its own seed generator, not from java.util.Random.
	 */
	static RandomSource m_216327_() { return new Seeded(new Random().nextLong()); }

	/** A RandomSource over java.util.Random. */
	final class Seeded implements RandomSource {
		private final Random r;

		public Seeded(long seed) { r = new Random(seed); }

		@Override public void m_188584_(long seed) { r.setSeed(seed); }
		@Override public int m_188503_(int bound) { return r.nextInt(bound); }
		@Override public float m_188501_() { return r.nextFloat(); }
		@Override public double m_188500_() { return r.nextDouble(); }
		@Override public double m_188583_() { return r.nextGaussian(); }
	}
}
