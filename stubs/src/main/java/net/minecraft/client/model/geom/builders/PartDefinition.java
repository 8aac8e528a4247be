// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition (1.20.1): not the game.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private final List<ModelPart.Cube> cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) {
		this.cubes = cubes;
		this.pose = pose;
	}

	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
		children.put(name, child);
		return child;
	}

	/** Stand-in: bakes this definition into a live part named {@code name}. */
	public ModelPart bake(String name) {
		// Unlike the game's PartDefinition, whose bake takes texture width and height and gives
		// unnamed parts, this one bakes by part name.
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		children.forEach((n, c) -> baked.put(n, c.bake(n)));
		ModelPart part = new ModelPart(name, cubes, baked);
		part.m_171322_(pose);
		return part;
	}
}
