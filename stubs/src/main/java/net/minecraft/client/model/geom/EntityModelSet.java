// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet (1.20.1): not the game.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots;

	public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
		this.roots = roots;
	}

	public ModelPart m_171103_(ModelLayerLocation loc) {
		LayerDefinition def = roots.get(loc);
		if (def == null) throw new IllegalArgumentException("No model for layer " + loc);
		// Unlike the game, this baked root takes the layer's name.
		return def.bake(loc.toString());
	}
}
