// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions (1.20.1): not the game.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	public final Vector3f color;
	public final float scale;

	/**
	 * Keeps scale as given; the game clamps it to 0.01 to 4.
	 */
	public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = scale; }

	@Override public ParticleType<?> m_6012_() { return ParticleTypes.DUST; }
}
