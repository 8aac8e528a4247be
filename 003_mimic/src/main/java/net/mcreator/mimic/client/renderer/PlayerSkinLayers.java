/*
 * Each frame it picks steveModel or alexModel by whether the player's m_108564_ value equals
 * "slim", poses that model from the parent HumanoidModel, shows only the outer parts the player
 * has enabled, and draws it with the player's skin. Both models are created once and shared by
 * every entity this layer draws, so the code reassigns every pose and visibility value on each
 * call before drawing.
 */
package net.mcreator.mimic.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.PlayerModelPart;

/**
 * Renders the outer skin layer parts of the provided player (Steve or Alex model)
 * on top of HumanoidModel mobs.
 */
public class PlayerSkinLayers<T extends LivingEntity> extends RenderLayer<T, HumanoidModel<T>> {
    private final PlayerProvider<T> playerProvider;
    private final PlayerModel<T> steveModel;
    private final PlayerModel<T> alexModel;

    public PlayerSkinLayers(RenderLayerParent<T, HumanoidModel<T>> renderer, PlayerProvider<T> playerProvider, EntityRendererProvider.Context context) {
        super(renderer);
        this.playerProvider = playerProvider;

        this.steveModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false);
        this.alexModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        AbstractClientPlayer player = playerProvider.getPlayer(entity);
        if (player == null || !player.m_6084_() || player.m_20145_() || entity.m_20145_()) return;

        ResourceLocation skin = player.m_108560_();
        if (skin == null) return;

        // Any value other than exactly "slim" selects steveModel.
        PlayerModel<T> playerModel = player.m_108564_().equals("slim") ? alexModel : steveModel;
        HumanoidModel<T> parent = m_117386_();

        // Copy the parent's pose onto the player model.
        parent.m_102872_(playerModel);

        // Align the outer layer parts with the parent's parts.
        playerModel.f_102809_.m_104315_(parent.f_102808_);
        // The pairs are fixed: f_102809_ takes the parent's f_102808_, f_103378_ takes f_102810_,
        // and the two sleeves and two pants legs take f_102812_, f_102811_, f_102814_ and
        // f_102813_ in that order; swapping an entry puts that layer on the wrong part.
        playerModel.f_103378_.m_104315_(parent.f_102810_);
        playerModel.f_103374_.m_104315_(parent.f_102812_);
        playerModel.f_103375_.m_104315_(parent.f_102811_);
        playerModel.f_103376_.m_104315_(parent.f_102814_);
        playerModel.f_103377_.m_104315_(parent.f_102813_);

        // Hide the base parts; outer layer parts follow the player's settings (hat/jacket, etc.)
        playerModel.m_8009_(false);
        // These six flags are assigned after m_8009_(false), so they end up as the player's
        // PlayerModelPart settings whatever that call set.
        playerModel.f_102809_.f_104207_ = player.m_36170_(PlayerModelPart.HAT);
        playerModel.f_103378_.f_104207_ = player.m_36170_(PlayerModelPart.JACKET);
        playerModel.f_103374_.f_104207_ = player.m_36170_(PlayerModelPart.LEFT_SLEEVE);
        playerModel.f_103375_.f_104207_ = player.m_36170_(PlayerModelPart.RIGHT_SLEEVE);
        playerModel.f_103376_.f_104207_ = player.m_36170_(PlayerModelPart.LEFT_PANTS_LEG);
        playerModel.f_103377_.f_104207_ = player.m_36170_(PlayerModelPart.RIGHT_PANTS_LEG);

        VertexConsumerPlaceholder.render(playerModel, poseStack, buffer, skin, packedLight);
    }

    /**
     * Maps the rendered entity to the client player whose skin is borrowed; returning null skips
     * the layer for that entity.
     */
    public interface PlayerProvider<T> {
        AbstractClientPlayer getPlayer(T entity);
    }

    /**
     * Gets a buffer for the m_110473_ render type bound to the skin texture and draws the model
     * into it; it is generic over T so either model can be passed.
     */
    private static class VertexConsumerPlaceholder {
        private static <T extends LivingEntity> void render(PlayerModel<T> model, PoseStack poseStack,
                                                           MultiBufferSource buffer, ResourceLocation skin, int packedLight) {
            // Full alpha, white tint.
            var vertexConsumer = buffer.m_6299_(RenderType.m_110473_(skin));
            model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
