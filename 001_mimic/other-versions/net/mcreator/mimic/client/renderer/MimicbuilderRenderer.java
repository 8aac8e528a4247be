package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicbuilderEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A custom renderer for the Mimicbuilder entity. This renderer gives the entity the skin
 * of a player in the level, switching to a randomly chosen player every 3 minutes.
 */
public class MimicbuilderRenderer extends HumanoidMobRenderer<MimicbuilderEntity, HumanoidModel<MimicbuilderEntity>> {

    private final HumanoidModel<MimicbuilderEntity> steveModel;
    private final HumanoidModel<MimicbuilderEntity> alexModel;
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();

    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    private static final long SWITCH_INTERVAL = 180000; // 3 minutes in milliseconds

    public MimicbuilderRenderer(EntityRendererProvider.Context context) {
        // steveModel is this same model instance. f_115290_ is overwritten on each texture lookup
        // so model and skin always agree.
        super(context, new HumanoidModel<MimicbuilderEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<MimicbuilderEntity>(context.m_174023_(ModelLayers.f_171166_));
        this.m_115326_(new HumanoidArmorLayer<MimicbuilderEntity, HumanoidModel<MimicbuilderEntity>, HumanoidModel<MimicbuilderEntity>>(
            this,
            new HumanoidModel<MimicbuilderEntity>(context.m_174023_(ModelLayers.f_171164_)),
            new HumanoidModel<MimicbuilderEntity>(context.m_174023_(ModelLayers.f_171165_)),
            context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicbuilderEntity entity) {
        List<?extends Player> players = entity.m_9236_().m_6907_();

        if (players.size() <= 1) {
            // Used when one player is listed, or none: the nearest player within 128.0 is taken
            // directly, without updating the cache or the timer.
            Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128.0, false);
            if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // Needed so the fallback texture never renders on a model left over from a previous
            // player.
            this.f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // All entities drawn by this renderer share the cached player. A switch occurs only when
        // strictly more than 180000 ms (3 × 60 × 1000) have passed, or the cached player is gone
        // or dead.
        if (this.cachedPlayer == null || !this.cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            // If the pick fails this test, lastSwitchTime stays old and another random pick
            // follows on the next call.
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
                this.cachedPlayer = clientPlayer;
                this.lastSwitchTime = currentTime;
            }
        }

        // A failed check returns the fallback for now; the next call picks again.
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
