/*
 * Renders the Mr Helpful mob with the same Foxy model and model layer as the Foxy puppet, and a
 * 0.5 shadow radius. Only the texture differs.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.client.model.ModelFoxy;
import net.mcreator.mimic.entity.MrHelpfulEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MrHelpfulRenderer extends MobRenderer<MrHelpfulEntity, ModelFoxy<MrHelpfulEntity>> {
	public MrHelpfulRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelFoxy<>(context.m_174023_(ModelFoxy.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(MrHelpfulEntity entity) {
		// The texture is fixed and is built anew on each call.
		return new ResourceLocation("mimic:textures/entities/helful.png");
	}
}
