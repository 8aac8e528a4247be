/*
 * Renders the Moon mob as a humanoid with armor, then draws the same model a second time with a
 * separate glow texture. The glow pass is a render layer added after the armor layer, so it runs
 * after the body and armor on each frame. Both textures are fixed locations shared by every
 * instance.
 */
package net.mcreator.mimic.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.mimic.entity.MoonEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class MoonRenderer extends HumanoidMobRenderer<MoonEntity, HumanoidModel<MoonEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("mimic:textures/entities/sleepy_moon.png");
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("mimic:textures/entities/sleepy_moon_glow.png");

    public MoonRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(MoonEntity entity) {
        // Returns the shared constant instead of building a new location on each call.
        return TEXTURE;
    }

    private static class GlowLayer extends RenderLayer<MoonEntity, HumanoidModel<MoonEntity>> {
        /**
         * Built once from the glow texture and shared by every layer instance; each frame fetches
         * a vertex buffer for it from the buffer source.
         */
        private static final RenderType GLOW = RenderType.m_110488_(GLOW_TEXTURE);

        public GlowLayer(LivingEntityRenderer<MoonEntity, HumanoidModel<MoonEntity>> renderer) {
            super(renderer);
        }

        /**
         * Reuses the parent renderer's model, so the glow follows the same pose as the body, and
         * draws it with white, fully opaque colour so the glow texture shows untinted.
         */
        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, MoonEntity entity,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // full-bright light value so the glow texture ignores world lighting
            this.m_117386_().m_7695_(
                    poseStack,
                    bufferSource.m_6299_(GLOW),
                    15728880,
                    OverlayTexture.f_118083_,
                    1.0F, 1.0F, 1.0F, 1.0F
            );
        }
    }
}
