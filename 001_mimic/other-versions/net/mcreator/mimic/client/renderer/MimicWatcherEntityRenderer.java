package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicWatcherEntityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A custom renderer for the MimicWatcherEntity. This renderer gives the entity the skin
 * of a player in the level, switching to a randomly chosen player every 3 minutes.
 */
public class MimicWatcherEntityRenderer extends HumanoidMobRenderer<MimicWatcherEntityEntity, HumanoidModel<MimicWatcherEntityEntity>> {

    private final HumanoidModel<MimicWatcherEntityEntity> steveModel;
    private final HumanoidModel<MimicWatcherEntityEntity> alexModel;
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();

    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    private static final long SWITCH_INTERVAL = 180000; // 3 minutes in milliseconds

    public MimicWatcherEntityRenderer(EntityRendererProvider.Context context) {
        // The model given to super doubles as steveModel. Every path through the texture lookup
        // sets f_115290_, keeping the model matched to the returned skin.
        super(context, new HumanoidModel<MimicWatcherEntityEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<MimicWatcherEntityEntity>(context.m_174023_(ModelLayers.f_171166_));
        this.m_115326_(new HumanoidArmorLayer<MimicWatcherEntityEntity, HumanoidModel<MimicWatcherEntityEntity>, HumanoidModel<MimicWatcherEntityEntity>>(
            this,
            new HumanoidModel<MimicWatcherEntityEntity>(context.m_174023_(ModelLayers.f_171164_)),
            new HumanoidModel<MimicWatcherEntityEntity>(context.m_174023_(ModelLayers.f_171165_)),
            context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicWatcherEntityEntity entity) {
        List<?extends Player> players = entity.m_9236_().m_6907_();

        if (players.size() <= 1) {
            // With one player listed or none, the nearest player within 128.0 is used. The result
            // is not cached and the switch timer is not touched.
            Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128.0, false);
            if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // Resetting the model here stops a previous player's model from being drawn with
            // DEFAULT_SKIN.
            this.f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // cachedPlayer is per renderer instance, so every entity it draws shares one chosen
        // player. The elapsed time must exceed 180000 ms, which is 3 × 60 × 1000, unless the
        // cached player is gone or dead.
        if (this.cachedPlayer == null || !this.cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            // On a non-matching pick the timer is left as is, so the choice is retried on the very
            // next call rather than after 3 minutes.
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
                this.cachedPlayer = clientPlayer;
                this.lastSwitchTime = currentTime;
            }
        }

        // Failing this check gives the fallback skin for this call only; the next call picks
        // again.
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
