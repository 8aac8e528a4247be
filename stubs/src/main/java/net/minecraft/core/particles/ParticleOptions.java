// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (1.20.1): not the game.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
