/*
 * Draws the Herobrine entity as a humanoid that wears a player's skin, with the standard armor
 * layer and a glowing eye overlay on top. Each texture lookup decides whose skin to show. As a
 * side effect, it also swaps the renderer's current model between the wide and slim variants to
 * match that skin. With at most one player in the level, it copies the nearest one; otherwise it
 * keeps one randomly picked player for up to three minutes. The pick and its timer are fields of
 * the renderer, so every entity drawn by this renderer instance shows the same player.
 */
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

public class HerobrineRenderer extends HumanoidMobRenderer<HerobrineEntity, HumanoidModel<HerobrineEntity>> 
{
    private final HumanoidModel<HerobrineEntity> steveModel;
    private final HumanoidModel<HerobrineEntity> alexModel;
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();
    /**
     * Player whose skin is shown when two or more players are present; null until the first
     * successful pick.
     */
    private AbstractClientPlayer cachedPlayer = null;
    /**
     * Wall-clock milliseconds of the last successful pick, not game ticks.
     */
    private long lastSwitchTime = 0L;
    /**
     * 3 × 60 × 1000 = 180,000 ms.
     */
    private static final long SWITCH_INTERVAL = 3 * 60 * 1000L;

    public HerobrineRenderer(EntityRendererProvider.Context context) 
    {
        // Starts with the wide (Steve) model; the slim (Alex) model is kept as an alternative.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // At this point f_115290_ still holds the wide model passed to super, so it is saved as
        // steveModel before any later swap overwrites the field.
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

        // standard armor layer
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));

        this.m_115326_(new EyesLayer<HerobrineEntity, HumanoidModel<HerobrineEntity>>(this) 
        {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HerobrineEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
            {
                // Push and pop bracket the 1.015 scale, so it applies only to this overlay and not
                // to layers drawn after it.
                poseStack.m_85836_();
                // slightly enlarged, drawn with full bright light
                poseStack.m_85841_(1.015f, 1.015f, 1.015f);
                // 15728880 is the same value as the 0xF000F0 used in the event renderer; passing
                // it instead of packedLight makes the overlay ignore the surrounding light.
                super.m_6494_(poseStack, bufferSource, 15728880, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                poseStack.m_85849_();
            }

            @Override
            public RenderType m_5708_() 
            {
                // The overlay uses the mod's own texture, not the copied skin, so the eyes look
                // the same whoever is mimicked.
                return RenderType.m_110488_(new ResourceLocation("mimic", "textures/entities/hero.png"));
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(HerobrineEntity entity) 
    {
        List<? extends Player> players = entity.m_9236_().m_6907_();
        // With zero or one player there is nothing to rotate between, so the skin follows the
        // nearest player within 128 blocks and the cached pick is neither read nor changed.
        if (players.size() <= 1) 
        {
            var nearest = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
            if (nearest instanceof AbstractClientPlayer clientPlayer) 
            {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // With no client player nearby, the slim model is paired with the slim default
            // texture.
            this.f_115290_ = this.alexModel;
            return DEFAULT_SKIN;
        }
        long currentTime = System.currentTimeMillis();
        // A living cached player is replaced only after 180,000 ms, so the skin stays steady
        // between switches.
        if (cachedPlayer == null || !cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) 
        {
            // At least two players are present here, so for example with 3 players nextInt(3)
            // gives index 0, 1 or 2.
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) 
            {
                cachedPlayer = clientPlayer;
                lastSwitchTime = currentTime;
            }
        }

        // A dead pick falls back to the slim default skin; the next call picks again.
        if (cachedPlayer != null && cachedPlayer.m_6084_()) 
        {
            updateModel(cachedPlayer);
            return cachedPlayer.m_108560_();
        }

        this.f_115290_ = this.alexModel;
        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) 
    {
        // Only the exact string "slim" selects the slim model; every other value falls to the wide
        // one.
        if (player.m_108564_().equals("slim")) 
        {
            this.f_115290_ = this.alexModel;
        } 
        else 
        {
            this.f_115290_ = this.steveModel;
        }
        // The two models have separate parts, so after every swap the newly chosen model must have
        // this part switched off as well.
        this.f_115290_.f_102809_.f_104207_ = false;
    }

    @Override
    public void m_7392_(HerobrineEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) 
    {
        // Repeated before each draw, on whichever model is current at that moment.
        this.f_115290_.f_102809_.f_104207_ = false;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
