// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (1.20.1): not the game.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	/** The registry id, e.g. minecraft:smoke. */
	public final String id;

	public ParticleType(String id) { this.id = id; }

	@Override public String toString() { return id; }
}
