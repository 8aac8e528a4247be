// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * Something shot or thrown, with an owner. Each tick it travels its motion; the first block or entity on the way
 * is hit: ProjectileImpactEvent (canceled: no effect), then onHit, which calls onHitEntity or onHitBlock.
 */
public abstract class Projectile extends Entity {
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	/** setOwner */
	public void m_5602_(Entity owner) {
		this.owner = owner;
	}

	/** getOwner */
	public Entity m_19749_() {
		return owner;
	}

	/** shoot: along (x, y, z) at the velocity, spread by the inaccuracy */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).m_82541_();
		var r = m_217043_();
		double spread = 0.0075 * inaccuracy;
		dir = new Vec3(dir.x + r.m_188583_() * spread, dir.y + r.m_188583_() * spread, dir.z + r.m_188583_() * spread).m_82490_(velocity);
		m_20256_(dir);
		faceMotion(dir);
		f_19859_ = m_146908_();
		f_19860_ = m_146909_();
	}

	private void faceMotion(Vec3 m) {
		double h = Math.sqrt(m.x * m.x + m.z * m.z);
		m_146922_((float) Math.toDegrees(Math.atan2(-m.x, m.z)));
		m_146926_((float) -Math.toDegrees(Math.atan2(m.y, h)));
	}

	/** canHitEntity: living things other than spectators, and not the owner until the projectile has left it */
	protected boolean m_5603_(Entity target) {
		if (target == this || !target.m_6087_() || !target.m_6084_() || target instanceof Player p && p.m_5833_())
			return false;
		return target != owner || leftOwner;
	}

	/** onHit */
	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult e)
			m_5790_(e);
		else if (result instanceof BlockHitResult b)
			m_8060_(b);
	}

	/** onHitEntity */
	protected void m_5790_(EntityHitResult result) {
	}

	/** onHitBlock */
	protected void m_8060_(BlockHitResult result) {
	}

	/** Stand-in: one tick of flight: hit what is in the way, move, then drag and gravity act on the motion. */
	protected void travelAndHit(double gravity, double drag) {
		Vec3 m = m_20184_();
		Vec3 from = m_20182_(), to = from.m_82549_(m);
		if (owner != null && !leftOwner && !owner.m_20191_().m_82400_(1.0).m_82381_(m_20191_()))
			leftOwner = true;
		HitResult hit = trace(from, to);
		if (hit != null) {
			if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)))
				m_6532_(hit);
			if (m_146910_())
				return;
			if (hit instanceof BlockHitResult) {
				m_6034_(hit.m_82450_().x, hit.m_82450_().y, hit.m_82450_().z);
				return;
			}
		}
		m = m_20184_();
		m_6034_(m_20185_() + m.x, m_20186_() + m.y, m_20189_() + m.z);
		faceMotion(m);
		double d = m_20069_() ? 0.8 : drag;
		m_20334_(m.x * d, m.y * d - gravity, m.z * d);
		if (m_20186_() < -128)
			m_146870_();
	}

	private HitResult trace(Vec3 from, Vec3 to) {
		double len = Math.sqrt(from.m_82557_(to));
		if (len < 1.0E-7)
			return null;
		int steps = (int) Math.ceil(len / 0.1);
		AABB sweep = new AABB(from, to).m_82400_(1.0 + m_20205_());
		List<Entity> candidates = m_9236_().m_6249_(this, sweep, this::m_5603_);
		BlockPos prev = BlockPos.m_274561_(from.x, from.y, from.z);
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			Vec3 p = new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			for (Entity e : candidates)
				if (e.m_20191_().m_82400_(0.3).m_82390_(p))
					return new EntityHitResult(e, p);
			BlockPos pos = BlockPos.m_274561_(p.x, p.y, p.z);
			if (!pos.equals(prev) && m_9236_().m_8055_(pos).blocksMotion())
				return new BlockHitResult(p, face(prev, pos), pos, false);
			prev = pos;
		}
		return null;
	}

	private static Direction face(BlockPos from, BlockPos into) {
		if (from.m_123342_() != into.m_123342_())
			return from.m_123342_() > into.m_123342_() ? Direction.UP : Direction.DOWN;
		if (from.m_123341_() != into.m_123341_())
			return from.m_123341_() > into.m_123341_() ? Direction.EAST : Direction.WEST;
		return from.m_123343_() > into.m_123343_() ? Direction.SOUTH : Direction.NORTH;
	}
}
