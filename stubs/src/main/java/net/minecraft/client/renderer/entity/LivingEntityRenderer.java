// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (1.20.1): not the game.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return f_115291_.add(layer);
	}

	@Override
	public M m_7200_() {
		return f_115290_;
	}

	/**
	 * The texture is asked for first (a renderer may switch its model there), then the current model is
	 * posed and drawn, then every layer in the order added. A Recorder gets one section for each.
	 */
	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
		ResourceLocation texture = m_5478_(entity);
		M model = f_115290_;
		pose.m_85836_();
		float bodyRot = lerpDegrees(partialTick, entity.f_20884_, entity.f_20883_);
		float headRot = lerpDegrees(partialTick, entity.f_20886_, entity.f_20885_);
		float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
		float ageInTicks = entity.f_19797_ + partialTick;
		double dx = entity.m_20185_() - entity.f_19854_, dz = entity.m_20189_() - entity.f_19856_;
		// The game takes limb swing from the walk animation; here the amount is the horizontal
		// step since the last tick times four, capped at 1 (a 0.1 step gives 0.4), and swing is
		// age times that.
		float swingAmount = Math.min(1F, (float) Math.sqrt(dx * dx + dz * dz) * 4F);
		float swing = ageInTicks * swingAmount;
		pose.m_252781_(Axis.f_252436_.m_252977_(180F - bodyRot));
		pose.m_85841_(-1F, -1F, 1F);
		pose.m_85837_(0D, -1.501D, 0D);
		model.m_6839_(entity, swing, swingAmount, partialTick);
		model.m_6973_(entity, swing, swingAmount, ageInTicks, headRot - bodyRot, headPitch);
		MultiBufferSource.Recorder rec = buffers instanceof MultiBufferSource.Recorder r ? r : null;
		if (rec != null) rec.section("model " + model.getClass().getSimpleName() + (model instanceof HumanoidModel<?> h ? " " + h.layer : ""));
		boolean invisible = entity.m_20145_();
		// An invisible entity draws no model here, while the game still draws it translucent for a
		// viewer who can see it.
		RenderType type = invisible ? null : model.m_103119_(texture);
		if (type != null) model.m_7695_(pose, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
		if (!entity.m_5833_()) {
			for (RenderLayer<T, M> layer : f_115291_) {
				if (rec != null) rec.section("layer " + layerName(layer.getClass()));
				layer.m_6494_(pose, buffers, light, entity, swing, swingAmount, partialTick, ageInTicks, headRot - bodyRot, headPitch);
			}
		}
		pose.m_85849_();
		super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
	}

	private static String layerName(Class<?> c) {
		while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
		return c.getSimpleName();
	}

	private static float lerpDegrees(float t, float from, float to) {
		float d = ((to - from) % 360F + 540F) % 360F - 180F;
		return from + t * d;
	}
}
