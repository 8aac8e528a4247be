// Stand-in for Minecraft's net.minecraft.world.phys.Vec3 (1.20.1): not the game.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_, f_82480_, f_82481_;
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = f_82479_ = x;
		this.y = f_82480_ = y;
		this.z = f_82481_ = z;
	}

	public static Vec3 m_82512_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); }
	public static Vec3 atCenterOf(Vec3i p) { return m_82512_(p); }
	public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); }

	public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 m_82549_(Vec3 o) { return m_82520_(o.x, o.y, o.z); }
	public Vec3 m_82546_(Vec3 o) { return m_82520_(-o.x, -o.y, -o.z); }
	public Vec3 subtract(Vec3 o) { return m_82546_(o); }
	public Vec3 m_82490_(double f) { return new Vec3(x * f, y * f, z * f); }
	public Vec3 m_82542_(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
	public double m_82526_(Vec3 o) { return x * o.x + y * o.y + z * o.z; }
	public double m_82556_() { return x * x + y * y + z * z; }
	public double lengthSqr() { return m_82556_(); }
	public double m_82553_() { return Math.sqrt(m_82556_()); }
	public double m_82557_(Vec3 o) { return m_82546_(o).m_82556_(); }

	public Vec3 m_82541_() {
		double len = m_82553_();
		return len < 1.0E-4 ? f_82478_ : new Vec3(x / len, y / len, z / len);
	}
	public Vec3 normalize() { return m_82541_(); }

	/**
	 * Compares with ==, so 0.0 equals -0.0 and a NaN part never matches, unlike the game, which
	 * uses Double.compare.
	 */
	@Override public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
	@Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
	@Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
