// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack (1.20.1): not the game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.add(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void m_85836_() {
		Pose p = poses.getLast();
		poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
	}

	public void m_85849_() {
		if (poses.size() == 1) throw new IllegalStateException("popPose with an empty stack");
		poses.removeLast();
	}

	public void m_85837_(double x, double y, double z) {
		poses.getLast().pose.translate((float) x, (float) y, (float) z);
	}

	public void m_85841_(float x, float y, float z) {
		Pose p = poses.getLast();
		p.pose.scale(x, y, z);
		// The game also negates the normal matrix for a negative uniform scale and multiplies it
		// by an inverse cube root; this stub does neither.
		if (x != y || y != z) p.normal.scale(1F / x, 1F / y, 1F / z);
	}

	public void m_252781_(Quaternionf q) {
		Pose p = poses.getLast();
		p.pose.rotate(q);
		p.normal.rotate(q);
	}

	public Pose m_85850_() {
		return poses.getLast();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_252922_() { return pose; }
	}
}
