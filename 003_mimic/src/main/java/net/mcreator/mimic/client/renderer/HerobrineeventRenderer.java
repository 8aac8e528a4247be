/*
 * Draws a HerobrineeventEntity with a real player's skin, choosing between a wide and a slim arm
 * model to match it, with a cape, extra skin layers, armour and glowing eyes on top. m_5478_ picks
 * the player: the closest one within 128 when the level lists at most one player, otherwise a
 * random one kept for three minutes. It stores the pick in cachedPlayer, which the cape and skin
 * layers read. With no usable player it falls back to DEFAULT_SKIN on the slim model.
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

public class HerobrineeventRenderer
        extends HumanoidMobRenderer<HerobrineeventEntity, HumanoidModel<HerobrineeventEntity>> {

    private final HumanoidModel<HerobrineeventEntity> steveModel;
    /**
     * Built from a different model layer than steveModel. f_115290_ is switched between the two so
     * the arm shape matches the chosen skin.
     */
    private final HumanoidModel<HerobrineeventEntity> alexModel;

    private static final ResourceLocation DEFAULT_SKIN =
            new ResourceLocation("textures/entity/player/slim/alex.png");

    private static final Random RANDOM = new Random();

    /**
     * One field per renderer, so in the multi-player branch every entity this renderer draws
     * shares the same pick.
     */
    private AbstractClientPlayer cachedPlayer = null;

    private long lastSwitchTime = 0;
    /**
     * 180000 ms is 3 minutes.
     */
    private static final long SWITCH_INTERVAL = 180000L;

    public HerobrineeventRenderer(EntityRendererProvider.Context context) {

        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)),
                0.5F
        );

        // The lambda reads this.cachedPlayer each time it is called, not the null it held at
        // construction, so the cape follows later picks.
        this.m_115326_(new PlayerCapeLayer<>(this, entity -> this.cachedPlayer));

        // The model given to super becomes the wide model, kept so updateModel can switch back to
        // it.
        this.steveModel = this.f_115290_;

        this.alexModel =
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()
        ));

        // Uses the same cachedPlayer as the cape, so the skin layers always match the texture
        // chosen in m_5478_.
        this.m_115326_(new PlayerSkinLayers<>(
                this,
                entity -> this.cachedPlayer,
                context
        ));

        this.m_115326_(new EyesLayer<HerobrineeventEntity, HumanoidModel<HerobrineeventEntity>>(this) {

            @Override
            public void m_6494_(
                    PoseStack poseStack,
                    MultiBufferSource bufferSource,
                    int light,
                    HerobrineeventEntity entity,
                    float limbSwing,
                    float limbSwingAmount,
                    float partialTick,
                    float ageInTicks,
                    float netHeadYaw,
                    float headPitch
            ) {

                // The push pairs with the pop below, so the 1.015 scale stays local to the eyes
                // and does not leak into later layers.
                poseStack.m_85836_();

                // Scales slightly outward so the eye overlay sits over the skin instead of on the
                // same surface.
                poseStack.m_85841_(1.015F, 1.015F, 1.015F);

                super.m_6494_(
                        poseStack,
                        bufferSource,
                        15728880,
                        entity,
                        limbSwing,
                        limbSwingAmount,
                        partialTick,
                        ageInTicks,
                        netHeadYaw,
                        headPitch
                );

                poseStack.m_85849_();
            }

            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(
                        new ResourceLocation("mimic", "textures/entities/hero.png")
                );
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(HerobrineeventEntity entity) {

        List<? extends Player> players =
                entity.m_9236_().m_6907_();

        if (players.size() <= 1) {

            // The last argument false and the 128.0 limit mean a player farther than 128 blocks
            // gives null and falls to the default skin.
            Player closest =
                    entity.m_9236_().m_45924_(
                            entity.m_20185_(),
                            entity.m_20186_(),
                            entity.m_20189_(),
                            128.0,
                            false
                    );

            if (closest instanceof AbstractClientPlayer aPlayer) {

                this.updateModel(aPlayer);

                this.cachedPlayer = aPlayer;

                return aPlayer.m_108560_();
            }

            // Cleared so the cape and skin layers draw no player left over from an earlier call.
            this.cachedPlayer = null;

            // The slim model matches DEFAULT_SKIN. This path does not go through updateModel, so
            // the hat is hidden by m_7392_ instead.
            this.f_115290_ = this.alexModel;

            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // Re-rolls when nothing living is cached or 3 minutes have passed; the timer resets only
        // when the pick is a client player.
        if (this.cachedPlayer == null
                || !this.cachedPlayer.m_6084_()
                || (currentTime - this.lastSwitchTime)
                > SWITCH_INTERVAL) {

            // Any listed player may be picked, including one far from this entity.
            Player chosen =
                    players.get(
                            RANDOM.nextInt(players.size())
                    );

            if (chosen instanceof AbstractClientPlayer aPlayer) {

                this.cachedPlayer = aPlayer;

                this.lastSwitchTime = currentTime;
            }
        }

        // A dead pick yields the default skin; the next call re-rolls.
        if (this.cachedPlayer != null
                && this.cachedPlayer.m_6084_()) {

            this.updateModel(this.cachedPlayer);

            return this.cachedPlayer.m_108560_();
        }

        this.f_115290_ = this.alexModel;

        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) {

        // Written as "slim".equals(...) so a null model name picks the wide model instead of
        // throwing.
        if ("slim".equals(player.m_108564_())) {

            this.f_115290_ = this.alexModel;

        } else {

            this.f_115290_ = this.steveModel;
        }

        // Turns off visibility of f_102809_ on whichever model is now active.
        this.f_115290_.f_102809_.f_104207_ = false;
    }

    @Override
    public void m_7392_(
            HerobrineeventEntity entity,
            float entityYaw,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight
    ) {

        // Repeated here because the default-skin paths set alexModel without calling updateModel,
        // so either model is drawn with that part hidden.
        this.f_115290_.f_102809_.f_104207_ = false;

        super.m_7392_(
                entity,
                entityYaw,
                partialTick,
                poseStack,
                buffer,
                packedLight
        );
    }
}
