package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A custom renderer for the Mimic entity. This renderer gives the entity the skin
 * of a player in the level, switching to a randomly chosen player every 3 minutes.
 */
public class MimicRenderer extends HumanoidMobRenderer<MimicEntity, HumanoidModel<MimicEntity>> {

    private final HumanoidModel<MimicEntity> steveModel;
    private final HumanoidModel<MimicEntity> alexModel;
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
    private static final Random RANDOM = new Random();

    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    private static final long SWITCH_INTERVAL = 180000; // 3 minutes in milliseconds

    public MimicRenderer(EntityRendererProvider.Context context) {
        // steveModel aliases this model. f_115290_ is reassigned on every texture lookup so the
        // body shape follows the skin returned.
        super(context, new HumanoidModel<MimicEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<MimicEntity>(context.m_174023_(ModelLayers.f_171166_));
        this.m_115326_(new HumanoidArmorLayer<MimicEntity, HumanoidModel<MimicEntity>, HumanoidModel<MimicEntity>>(
            this,
            new HumanoidModel<MimicEntity>(context.m_174023_(ModelLayers.f_171164_)),
            new HumanoidModel<MimicEntity>(context.m_174023_(ModelLayers.f_171165_)),
            context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicEntity entity) {
        List<?extends Player> players = entity.m_9236_().m_6907_();

        if (players.size() <= 1) {
            // A single listed player, or none, takes this path: the nearest player within 128.0 is
            // used uncached. cachedPlayer and lastSwitchTime stay as they were.
            Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128.0, false);
            if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
                updateModel(clientPlayer);
                return clientPlayer.m_108560_();
            }
            // Must be set before returning the fallback, or the last player's model would stay
            // paired with DEFAULT_SKIN.
            this.f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // The cache belongs to the renderer, so all entities of this type show the same player. A
        // switch needs strictly more than 180000 ms (3 × 60 × 1000) to have elapsed, unless the
        // cached player is gone or dead.
        if (this.cachedPlayer == null || !this.cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
            Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
            // A pick that fails this test leaves lastSwitchTime unchanged, so the next call picks
            // again.
            if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
                this.cachedPlayer = clientPlayer;
                this.lastSwitchTime = currentTime;
            }
        }

        // When this check fails, the fallback is returned and the next call picks again.
        if (this.cachedPlayer != null && this.cachedPlayer.m_6084_()) {
            updateModel(this.cachedPlayer);
            return this.cachedPlayer.m_108560_();
        }

        this.f_115290_ = alexModel;
        return DEFAULT_SKIN;
    }

    private void updateModel(AbstractClientPlayer player) {
        if (player.m_108564_().equals("slim")) {
            this.f_115290_ = alexModel;
        } else {
            this.f_115290_ = steveModel;
        }
    }
}
