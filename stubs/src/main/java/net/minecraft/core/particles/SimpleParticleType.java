// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (1.20.1): not the game.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(String id) { super(id); }

	@Override public SimpleParticleType m_6012_() { return this; }
}
