// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition (1.20.1): not the game.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
	private final MeshDefinition mesh;
	public final int texWidth, texHeight;

	private LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
		this.mesh = mesh;
		this.texWidth = texWidth;
		this.texHeight = texHeight;
	}

	public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
		return new LayerDefinition(mesh, texWidth, texHeight);
	}

	public ModelPart m_171564_() {
		// The texture size is ignored here, where the game bakes the cube UVs from it.
		return mesh.m_171576_().bake("root");
	}

	/** Stand-in: bakes with the root part named (by the layer it was baked for). */
	public ModelPart bake(String rootName) {
		return mesh.m_171576_().bake(rootName);
	}
}
