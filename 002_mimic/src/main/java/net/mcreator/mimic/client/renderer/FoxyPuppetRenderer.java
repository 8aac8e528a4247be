/*
 * Renders the Foxy puppet mob with the custom Foxy model, a 0.5 shadow radius and one fixed
 * texture. The helpful mob renderers below reuse the same model.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.client.model.ModelFoxy;
import net.mcreator.mimic.entity.FoxyPuppetEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FoxyPuppetRenderer extends MobRenderer<FoxyPuppetEntity, ModelFoxy<FoxyPuppetEntity>> {
	public FoxyPuppetRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelFoxy<>(context.m_174023_(ModelFoxy.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FoxyPuppetEntity entity) {
		// The texture is fixed and does not vary with the entity's state.
		return new ResourceLocation("mimic:textures/entities/foxy_1.png");
	}
}
