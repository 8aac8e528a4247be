// Stand-in for Minecraft's net.minecraft.world.level.ClipContext (1.20.1): not the game.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, for Level.clip. */
public class ClipContext {
	public final Vec3 from, to;
	public final Block block;
	public final Fluid fluid;
	public final Entity entity;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity;
	}

	public Vec3 m_45702_() { return from; }
	public Vec3 m_45693_() { return to; }

	/** COLLIDER and OUTLINE stop at blocks with collision, VISUAL at any non-air block. */
	public enum Block { COLLIDER, OUTLINE, VISUAL }

	public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
