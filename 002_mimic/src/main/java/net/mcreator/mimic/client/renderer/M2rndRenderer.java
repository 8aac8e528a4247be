/*
 * Renders the M2rnd mob as a humanoid. The body model is baked from a vanilla humanoid layer, and
 * an added armor layer with two separate humanoid models draws any armor it wears. One fixed
 * texture covers the body.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.entity.M2rndEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class M2rndRenderer extends HumanoidMobRenderer<M2rndEntity, HumanoidModel<M2rndEntity>> {
	public M2rndRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer is registered after the body is set up, so armor is drawn over the body
		// with its own models.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(M2rndEntity entity) {
		// The texture never depends on the entity, and a new location is built on each call.
		return new ResourceLocation("mimic:textures/entities/fnaf-sotm-secret-of-the-mimic-m2rnd-the-mimic-on-planetminecraft-com.png");
	}
}
