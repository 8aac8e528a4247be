package net.mcreator.mimic.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.HerobrineEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Draws the entity with the skin and arm model of a nearby or randomly chosen player, falling back
 * to the default slim skin.
 */
public class HerobrineRenderer extends HumanoidMobRenderer<HerobrineEntity, HumanoidModel<HerobrineEntity>> {

    private final HumanoidModel<HerobrineEntity> steveModel;
    private final HumanoidModel<HerobrineEntity> alexModel;
    /**
     * Fallback skin, used with alexModel whenever no client player is available.
     */
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();
    /**
     * Player the cape and skin layers read; set while the skin is chosen, so they follow the same
     * player.
     */
    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    /**
     * 180000 ms = 3 minutes.
     */
    private static final long SWITCH_INTERVAL = 180000L; // Switch every 3 minutes

    public HerobrineRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);

        // The model passed to super is the wide-arm one, kept so updateModel can switch back from
        // slim.
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

        this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));

        // 1. Skin Layers
        this.m_115326_(new PlayerSkinLayers<>(this, entity -> cachedPlayer, context));

        // 2. Armor Layer
        this.m_115326_(new HumanoidArmorLayer<>(this, 
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), 
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));

        // 3. Eye Layer (emissive glow)
        this.m_115326_(new EyesLayer<HerobrineEntity, HumanoidModel<HerobrineEntity>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, HerobrineEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                poseStack.m_85836_();
                // Enlarge matrix here (1.015F) so eyes are on TOP of skin
                poseStack.m_85841_(1.015F, 1.015F, 1.015F); 
                
                // Call super with 15728880 (Max Light) to ensure eyes glow
                super.m_6494_(poseStack, bufferSource, 15728880, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                
                // Pops the scale pushed above so later layers draw at normal size.
                poseStack.m_85849_();
            }

            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(new ResourceLocation("mimic", "textures/entities/hero.png"));
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(HerobrineEntity entity) {
        List<? extends Player> players = entity.m_9236_().m_6907_();
        
        // With one player or none, the nearest player within 128 blocks is used directly and no
        // timer applies.
        if (players.size() <= 1) {
            Player closest = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128.0, false);
            if (closest instanceof AbstractClientPlayer aPlayer) {
                this.updateModel(aPlayer);
                this.cachedPlayer = aPlayer;
                return aPlayer.m_108560_();
            }
            // No nearby player: the slim model is used to match DEFAULT_SKIN, and the layers draw
            // no stale player.
            this.cachedPlayer = null;
            this.f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();
        // Picks a new random player every 3 minutes, or at once when the cached one is gone or
        // dead; a non-client player leaves the old choice and timer as they are.
        if (cachedPlayer == null || !cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
            Player chosen = players.get(RANDOM.nextInt(players.size()));
            if (chosen instanceof AbstractClientPlayer aPlayer) {
                this.cachedPlayer = aPlayer;
                this.lastSwitchTime = currentTime;
            }
        }

        // A dead pick falls back to the default skin; the next call picks again.
        if (cachedPlayer != null && cachedPlayer.m_6084_()) {
            this.updateModel(cachedPlayer);
            return cachedPlayer.m_108560_();
        }

        this.f_115290_ = alexModel;
        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) {
        // Slim skins use the slim-arm model so textures line up with the arm geometry.
        if (player.m_108564_().equals("slim")) {
            this.f_115290_ = alexModel;
        } else {
            this.f_115290_ = steveModel;
        }
        this.f_115290_.f_102809_.f_104207_ = false;
    }

    @Override
    public void m_7392_(HerobrineEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Keep the hat part hidden regardless of the chosen skin model
        this.f_115290_.f_102809_.f_104207_ = false;
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
