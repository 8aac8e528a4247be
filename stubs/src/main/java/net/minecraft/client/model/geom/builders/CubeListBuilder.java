// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder (1.20.1): not the game.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
	final List<ModelPart.Cube> cubes = new ArrayList<>();
	private int u, v;
	private boolean mirror;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		this.u = u; this.v = v;
		return this;
	}

	public CubeListBuilder m_171480_() {
		mirror = true;
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
		cubes.add(new ModelPart.Cube(x, y, z, w, h, d, grow.growX, grow.growY, grow.growZ, u, v, mirror));
		return this;
	}
}
