// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (1.20.1): not the game.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;
	public boolean f_104207_ = true;
	public boolean f_233556_;
	/** Stand-in: when set (host `render poses`), a drawn part reports its rotation in degrees too. */
	public static boolean showPoses;
	public final String name;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(String name, List<Cube> cubes, Map<String, ModelPart> children) {
		this.name = name;
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart m_171324_(String name) {
		ModelPart p = children.get(name);
		if (p == null) throw new NoSuchElementException("Can't find part " + name);
		return p;
	}

	public void m_104227_(float x, float y, float z) {
		f_104200_ = x; f_104201_ = y; f_104202_ = z;
	}

	public void m_171327_(float xRot, float yRot, float zRot) {
		f_104203_ = xRot; f_104204_ = yRot; f_104205_ = zRot;
	}

	public void m_171322_(PartPose p) {
		m_104227_(p.f_171405_, p.f_171406_, p.f_171407_);
		m_171327_(p.f_171408_, p.f_171409_, p.f_171410_);
	}

	public void m_104315_(ModelPart o) {
		m_104227_(o.f_104200_, o.f_104201_, o.f_104202_);
		m_171327_(o.f_104203_, o.f_104204_, o.f_104205_);
	}

	/**
	 * No scale step follows here, unlike the game, which also applies each part's scale.
	 */
	public void m_104299_(PoseStack pose) {
		pose.m_85837_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
		if (f_104205_ != 0F) pose.m_252781_(Axis.f_252403_.m_252961_(f_104205_));
		if (f_104204_ != 0F) pose.m_252781_(Axis.f_252436_.m_252961_(f_104204_));
		if (f_104203_ != 0F) pose.m_252781_(Axis.f_252529_.m_252961_(f_104203_));
	}

	public void m_104301_(PoseStack pose, VertexConsumer out, int light, int overlay) {
		m_104306_(pose, out, light, overlay, 1F, 1F, 1F, 1F);
	}

	/** A hidden part hides its children; a shown part with cubes reports its name to the consumer. */
	public void m_104306_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
		if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
		pose.m_85836_();
		m_104299_(pose);
		// Where the game writes each cube's vertices, this stub sends the consumer only the part's
		// name, with its rotations in degrees when showPoses is set.
		if (!f_233556_ && !cubes.isEmpty()) out.part(showPoses ? name + "(" + deg(f_104203_) + "," + deg(f_104204_) + "," + deg(f_104205_) + ")" : name);
		for (ModelPart c : children.values()) c.m_104306_(pose, out, light, overlay, r, g, b, a);
		pose.m_85849_();
	}

	private static int deg(float rad) {
		return Math.round(rad * 180F / (float) Math.PI);
	}

	public record Cube(float x, float y, float z, float w, float h, float d, float growX, float growY, float growZ, int u, int v, boolean mirror) {}
}
