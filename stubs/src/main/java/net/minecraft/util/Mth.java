// Stand-in for Minecraft's net.minecraft.util.Mth (1.20.1): not the game.
package net.minecraft.util;

public class Mth {
	/**
	 * Exact here; the game reads sine and cosine from a lookup table.
	 */
	public static float m_14031_(float a) { return (float) Math.sin(a); }
	public static float m_14089_(float a) { return (float) Math.cos(a); }
	public static int m_14107_(double v) { return (int) Math.floor(v); }
	public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
	public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
	public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }

	/** An angle in degrees brought into [-180, 180). */
	public static float m_14177_(float deg) {
		float d = deg % 360f;
		if (d >= 180f) d -= 360f;
		if (d < -180f) d += 360f;
		return d;
	}

	/** Turns from a toward b by the fraction t along the shorter way round. */
	public static float m_14189_(float t, float a, float b) { return a + t * m_14177_(b - a); }

	/** A whole number from lo to hi, both included (lo when hi is below lo). */
	public static int m_216271_(RandomSource r, int lo, int hi) { return lo >= hi ? lo : lo + r.m_188503_(hi - lo + 1); }
}
