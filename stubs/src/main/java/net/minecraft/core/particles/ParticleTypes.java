// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (1.20.1): not the game.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123747_ = new SimpleParticleType("minecraft:flash");
	public static final SimpleParticleType f_123755_ = new SimpleParticleType("minecraft:large_smoke");
	public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");
	public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");
	public static final SimpleParticleType SMOKE = f_123762_;
	public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>("minecraft:dust");
}
