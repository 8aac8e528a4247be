/*
 * Draws a cape behind a HumanoidModel mob, using the cape texture of a client player supplied
 * through PlayerProvider. Each entity owns a CapeMotion in a weak map: a trailing point that
 * closes a quarter of its gap to the entity once per game tick. Every frame the layer first
 * advances that point. It then turns the interpolated gap into body-relative angles, clamps them
 * and rotates the cape model before drawing.
 */
package net.mcreator.mimic.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class PlayerCapeLayer<T extends LivingEntity> extends RenderLayer<T, HumanoidModel<T>> {

    private final PlayerProvider<T> playerProvider;
    private final PlayerModel<AbstractClientPlayer> capeModel;
    /**
     * Weak keys let an entry go once its entity is no longer strongly referenced elsewhere, so no
     * code here has to remove dead entities.
     */
    private final Map<T, CapeMotion> capeMotions = new WeakHashMap<>();

    public PlayerCapeLayer(RenderLayerParent<T, HumanoidModel<T>> renderer, PlayerProvider<T> playerProvider) {
        super(renderer);
        this.playerProvider = playerProvider;

        var capePart = PlayerModel.m_170825_(CubeDeformation.f_171458_, false);
        var capeDef = LayerDefinition.m_171565_(capePart, 64, 64);
        this.capeModel = new PlayerModel<>(capeDef.m_171564_(), false);
    }

    @Override
    public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            T entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        // All early returns happen before the pose push, so the push/pop pair stays balanced; a
        // null player from the provider means no cape is drawn.
        AbstractClientPlayer player = playerProvider.getPlayer(entity);
        if (player == null || !player.m_6084_() || player.m_20145_() || entity.m_20145_()) {
            return;
        }

        ResourceLocation capeLocation = player.m_108561_();
        if (capeLocation == null) {
            return;
        }

        // An entry is created only once the checks pass. A new CapeMotion starts with its old and
        // current points on the entity and lastTick at the current counter, so its first frame
        // shows zero gap and a resting cape.
        CapeMotion motion = capeMotions.computeIfAbsent(entity, CapeMotion::new);
        // Called on every frame, but CapeMotion.tick advances only when f_19797_ has changed, so
        // several frames within one game tick do not move the trailing point further.
        motion.tick(entity);

        poseStack.m_85836_();

        // Parent the cape to the body; the 0.125 offset moves it behind the body.
        m_117386_().f_102810_.m_104299_(poseStack);
        poseStack.m_85837_(0.0D, 0.0D, 0.125D);

        // Each axis is the trailing point minus the entity value, both interpolated by
        // partialTick; if the entity moves +0.2 on z per tick and the point lags behind, cloakZ is
        // negative.
        double cloakX = Mth.m_14139_(partialTick, motion.xCloakO, motion.xCloak) - Mth.m_14139_(partialTick, entity.f_19854_, entity.m_20185_());
        double cloakY = Mth.m_14139_(partialTick, motion.yCloakO, motion.yCloak) - Mth.m_14139_(partialTick, entity.f_19855_, entity.m_20186_());
        double cloakZ = Mth.m_14139_(partialTick, motion.zCloakO, motion.zCloak) - Mth.m_14139_(partialTick, entity.f_19856_, entity.m_20189_());

        float yBodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        double sinYaw = Mth.m_14031_(yBodyRot * ((float) Math.PI / 180F));
        double cosYaw = -Mth.m_14089_(yBodyRot * ((float) Math.PI / 180F));

        // Projects the gap onto the body's facing axes and scales it. With yBodyRot 0 (sinYaw 0,
        // cosYaw -1), cloakX 0 and cloakZ -0.5 give swing 50 and strafe 0, so the first rotation
        // below is 6 + 25 + bob.
        float swing = (float) (cloakX * sinYaw + cloakZ * cosYaw) * 100.0F;
        float strafe = (float) (cloakX * cosYaw - cloakZ * sinYaw) * 100.0F;
        float bob = (float) cloakY * 10.0F;

        // Clamp the cape angles.
        bob = Mth.m_14036_(bob, -6.0F, 32.0F);
        // A negative swing, which comes from the trailing point being ahead of the entity, becomes
        // 0; with bob at its -6 floor this cancels the base 6, so the smallest first angle is 0.
        swing = Mth.m_14036_(swing, 0.0F, 150.0F);
        strafe = Mth.m_14036_(strafe, -165.0F, 165.0F);

        poseStack.m_252781_(Axis.f_252529_.m_252977_(6.0F + swing / 2.0F + bob));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(strafe / 2.0F));
        // Flip 180 degrees around Y.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110446_(capeLocation));
        capeModel.m_103411_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);

        // Restores the pose pushed above so the body transform and the three rotations do not
        // carry into later layers.
        poseStack.m_85849_();
    }

    public interface PlayerProvider<T> {
        AbstractClientPlayer getPlayer(T entity);
    }

    private static class CapeMotion {
        double xCloak;
        double yCloak;
        double zCloak;
        double xCloakO;
        double yCloakO;
        double zCloakO;
        int lastTick;

        CapeMotion(LivingEntity entity) {
            xCloakO = xCloak = entity.m_20185_();
            yCloakO = yCloak = entity.m_20186_();
            zCloakO = zCloak = entity.m_20189_();
            lastTick = entity.f_19797_;
        }

        void tick(LivingEntity entity) {
            if (lastTick == entity.f_19797_) return;
            lastTick = entity.f_19797_;

            xCloakO = xCloak;
            yCloakO = yCloak;
            zCloakO = zCloak;

            double dx = entity.m_20185_() - xCloak;
            double dy = entity.m_20186_() - yCloak;
            double dz = entity.m_20189_() - zCloak;

            // Any axis more than 10 away is snapped, both current and old, so a large jump is not
            // drawn as a huge swing; for example, xCloak 0 with entity x 20 ends the tick at 20
            // for both.
            if (Math.abs(dx) > 10.0D) {
                xCloak = entity.m_20185_();
                xCloakO = xCloak;
            }

            if (Math.abs(dy) > 10.0D) {
                yCloak = entity.m_20186_();
                yCloakO = yCloak;
            }

            if (Math.abs(dz) > 10.0D) {
                zCloak = entity.m_20189_();
                zCloakO = zCloak;
            }

            // Closes a quarter of the remaining gap each tick: xCloak 0 with entity x 4 becomes 1,
            // then 1.75 on the next tick if the entity stays put.
            xCloak += (entity.m_20185_() - xCloak) * 0.25D;
            yCloak += (entity.m_20186_() - yCloak) * 0.25D;
            zCloak += (entity.m_20189_() - zCloak) * 0.25D;
        }
    }
}
