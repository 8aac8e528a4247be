/*
 * Renders the cupcake animatronic mob with a custom model baked from that model's own layer
 * location, a shadow of radius 0.5 and one fixed texture.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.client.model.ModelCustomModel;
import net.mcreator.mimic.entity.CupcakeAnimatronicEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CupcakeAnimatronicRenderer extends MobRenderer<CupcakeAnimatronicEntity, ModelCustomModel<CupcakeAnimatronicEntity>> {
	public CupcakeAnimatronicRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelCustomModel<>(context.m_174023_(ModelCustomModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CupcakeAnimatronicEntity entity) {
		// A new location object is built on each call, and the texture never depends on the
		// entity's state.
		return new ResourceLocation("mimic:textures/entities/mr-cupcake-17262559_1.png");
	}
}
