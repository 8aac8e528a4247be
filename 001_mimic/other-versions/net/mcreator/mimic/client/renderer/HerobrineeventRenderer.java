/*
 * Renders the event variant of Herobrine in the same way as HerobrineRenderer: a humanoid body
 * with armor and a full-bright eye overlay, wearing a player's skin. The texture lookup picks the
 * player and also switches the active model to the wide or slim variant that fits that skin. In a
 * level with one player or none, the nearest player within 128 blocks is copied. With more
 * players, one random client player is held until it dies or 180,000 ms pass. The cached player
 * and switch time live on the renderer instance, so all entities it draws share them.
 */
package net.mcreator.mimic.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.HerobrineeventEntity;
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

public class HerobrineeventRenderer extends HumanoidMobRenderer<HerobrineeventEntity, HumanoidModel<HerobrineeventEntity>> 
{
    private final HumanoidModel<HerobrineeventEntity> steveModel;
    private final HumanoidModel<HerobrineeventEntity> alexModel;
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();
    /**
     * Chosen player for the multiplayer path; stays null until a pick lands on a client player.
     */
    private AbstractClientPlayer cachedPlayer = null;
    /**
     * Set from System.currentTimeMillis on each successful pick; only compared against
     * SWITCH_INTERVAL.
     */
    private long lastSwitchTime = 0L;
    private static final long SWITCH_INTERVAL = 3 * 60 * 1000L;

    public HerobrineeventRenderer(EntityRendererProvider.Context context) 
    {
        // Starts with the wide (Steve) model; the slim (Alex) model is kept as an alternative.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The model handed to super is the wide one; keeping it here lets updateModel restore it
        // after f_115290_ has been pointed at the slim model.
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

        // standard armor layer
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));


        // eyes layer
        this.m_115326_(new EyesLayer<HerobrineeventEntity, HumanoidModel<HerobrineeventEntity>>(this) 
        {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                HerobrineeventEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
            {
                // The pose is pushed so the 1.015 scale can be undone by the pop, keeping it out
                // of later layers.
                poseStack.m_85836_();
                poseStack.m_85841_(1.015f, 1.015f, 1.015f);
                // 0xF000F0 replaces the incoming packedLight, so the eyes are drawn at the same
                // fixed brightness in the dark or in daylight.
                super.m_6494_(poseStack, bufferSource, 0xF000F0,
                        entity, limbSwing, limbSwingAmount, partialTicks,
                        ageInTicks, netHeadYaw, headPitch);
                poseStack.m_85849_();
            }

            @Override
            public RenderType m_5708_() 
            {
                // The texture comes from the mod's namespace, so the overlay does not change with
                // the copied skin.
                return RenderType.m_110488_(new ResourceLocation("mimic", "textures/entities/hero.png"));
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(HerobrineeventEntity entity) 
    {
        List<? extends Player> players = entity.m_9236_().m_6907_();
        // Zero or one player skips the random rotation entirely; the nearest player within 128
        // blocks is used directly and the cache is left as it is.
        if (players.size() <= 1) 
        {
            var nearest = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
            if (nearest instanceof AbstractClientPlayer clientPlayer) 
            {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // Keeps the model consistent with DEFAULT_SKIN, which is the slim texture.
            this.f_115290_ = this.alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();
        // A new random player is chosen only when none living is cached or 180,000 ms have passed.
        if (cachedPlayer == null || !cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) 
        {
            // Reached with two or more players; for example, with 4 players the index is one of 0
            // to 3.
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) 
            {
                // The timer restarts only on a successful pick; a non-client pick leaves both
                // fields as they were, so the condition still holds next call.
                cachedPlayer = clientPlayer;
                lastSwitchTime = currentTime;
            }
        }

        // This can still be an older living pick if the new random one was not a client player.
        if (cachedPlayer != null && cachedPlayer.m_6084_()) 
        {
            updateModel(cachedPlayer);
            return cachedPlayer.m_108560_();
        }

        this.f_115290_ = this.alexModel;
        // Reached when there is no pick yet or the cached player is dead.
        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) 
    {

        // The constant is written first, so a null model name selects the wide model.
        if ("slim".equals(player.m_108564_())) 
        {
            this.f_115290_ = this.alexModel;
        } 
        else 
        {
            this.f_115290_ = this.steveModel;
        }

        // Always hide the hat layer
        this.f_115290_.f_102809_.f_104207_ = false;
    }

    @Override
    public void m_7392_(HerobrineeventEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) 
    {
        // Cleared on the current model before every draw, whichever variant was last selected.
        this.f_115290_.f_102809_.f_104207_ = false;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
