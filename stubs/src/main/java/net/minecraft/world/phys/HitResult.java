// Stand-in for Minecraft's net.minecraft.world.phys.HitResult (1.20.1): not the game.
package net.minecraft.world.phys;

public abstract class HitResult {
	public final Vec3 f_82445_;

	protected HitResult(Vec3 location) { f_82445_ = location; }

	public Vec3 m_82450_() { return f_82445_; }
}
