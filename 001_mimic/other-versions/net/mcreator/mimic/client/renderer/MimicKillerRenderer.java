package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicKillerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A custom renderer for the MimicKiller entity. This renderer gives the entity the skin
 * of a player in the level, switching to a randomly chosen player every 3 minutes.
 */
public class MimicKillerRenderer extends HumanoidMobRenderer<MimicKillerEntity, HumanoidModel<MimicKillerEntity>> {

    private final HumanoidModel<MimicKillerEntity> steveModel;
    private final HumanoidModel<MimicKillerEntity> alexModel;
    /**
     * Assigned to the renderer's model field whenever the player's value reads "slim", and
     * whenever the fallback skin is returned, so the fallback texture is drawn on this model.
     */
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();

    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    private static final long SWITCH_INTERVAL = 180000; // 3 minutes in milliseconds

    public MimicKillerRenderer(EntityRendererProvider.Context context) {
        // The model passed to super is kept as steveModel. Every branch of the texture lookup
        // reassigns f_115290_, so the model always matches the skin returned.
        super(context, new HumanoidModel<MimicKillerEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<MimicKillerEntity>(context.m_174023_(ModelLayers.f_171166_));
        this.m_115326_(new HumanoidArmorLayer<MimicKillerEntity, HumanoidModel<MimicKillerEntity>, HumanoidModel<MimicKillerEntity>>(
            this,
            new HumanoidModel<MimicKillerEntity>(context.m_174023_(ModelLayers.f_171164_)),
            new HumanoidModel<MimicKillerEntity>(context.m_174023_(ModelLayers.f_171165_)),
            context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicKillerEntity entity) {
        // Called per render, so the texture lookup also drives the model swap as a side effect.
        List<?extends Player> players = entity.m_9236_().m_6907_();
        
        if (players.size() <= 1) {
            // With at most one player listed, the nearest player within 128.0 is used directly.
            // The cached player and the switch timer are left untouched.
            Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128.0, false);
            if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // Reset here too; otherwise the model chosen for an earlier skin would stay paired
            // with DEFAULT_SKIN.
            this.f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // One cached player serves every entity drawn by this renderer instance. The interval test
        // is strict: 180000 ms = 3 × 60 × 1000, and a switch happens only once more than that has
        // passed, or at once when the cached player is gone or dead.
        if (this.cachedPlayer == null || !this.cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            // If the pick is not an AbstractClientPlayer, the timer is not reset, so another pick
            // is tried on the next call.
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
                this.cachedPlayer = clientPlayer;
                this.lastSwitchTime = currentTime;
            }
        }

        // If this check fails, the fallback is returned and the next call picks again.
        if (this.cachedPlayer != null && this.cachedPlayer.m_6084_()) {
            updateModel(this.cachedPlayer);
            return this.cachedPlayer.m_108560_();
        }

        this.f_115290_ = alexModel;
        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) {
        if ("slim".equals(player.m_108564_())) {
            this.f_115290_ = alexModel;
        } else {
            this.f_115290_ = steveModel;
        }
    }
}
