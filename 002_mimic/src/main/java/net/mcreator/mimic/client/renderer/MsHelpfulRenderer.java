/*
 * Renders the Ms Helpful mob with the shared Foxy model and layer location and a 0.5 shadow
 * radius. It differs from the other Foxy-model renderers only by its texture.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.client.model.ModelFoxy;
import net.mcreator.mimic.entity.MsHelpfulEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MsHelpfulRenderer extends MobRenderer<MsHelpfulEntity, ModelFoxy<MsHelpfulEntity>> {
	public MsHelpfulRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelFoxy<>(context.m_174023_(ModelFoxy.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(MsHelpfulEntity entity) {
		// The same texture is used for every Ms Helpful, whatever its state.
		return new ResourceLocation("mimic:textures/entities/mshelpful.png");
	}
}
