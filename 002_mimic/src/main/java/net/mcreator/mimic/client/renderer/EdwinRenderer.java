/*
 * Renders Edwin as a humanoid mob. The body uses a humanoid model baked from a vanilla layer, and
 * an armor layer built from two further humanoid models draws any armor the entity wears.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.entity.EdwinEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class EdwinRenderer extends HumanoidMobRenderer<EdwinEntity, HumanoidModel<EdwinEntity>> {
	public EdwinRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// Armor is drawn by this added layer on top of the body, using its own pair of models
		// rather than the body model.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(EdwinEntity entity) {
		return new ResourceLocation("mimic:textures/entities/edwin-murray-fnaf-sotm-on-planetminecraft-com.png");
	}
}
