/*
 * Draws a MimicArcherEntityEntity with a player's skin and matching arm model, plus a cape and
 * armour. m_5478_ chooses the player, either the closest within 128 when the level lists at most
 * one player or a random one kept for three minutes, and stores it in cachedPlayer, which the cape
 * layer reads. When no usable player exists, the slim model and DEFAULT_SKIN are used.
 */
package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicArcherEntityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class MimicArcherEntityRenderer extends HumanoidMobRenderer<MimicArcherEntityEntity, HumanoidModel<MimicArcherEntityEntity>> {

    private final HumanoidModel<MimicArcherEntityEntity> steveModel;
    private final HumanoidModel<MimicArcherEntityEntity> alexModel;

    private static final ResourceLocation DEFAULT_SKIN =
            new ResourceLocation("textures/entity/player/slim/alex.png");

    private static final Random RANDOM = new Random();

    private AbstractClientPlayer cachedPlayer = null;
    private long lastSwitchTime = 0;
    private static final long SWITCH_INTERVAL = 180000L;

    public MimicArcherEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);

        // The model passed to super is kept as the wide model so updateModel can switch back to
        // it.
        this.steveModel = this.f_115290_;
        this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

        // The lambda reads the cachedPlayer field at draw time, so the cape follows whichever
        // player m_5478_ last chose.
        this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));

        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicArcherEntityEntity entity) {

        List<? extends Player> players = entity.m_9236_().m_6907_();

        // With at most one listed player, the nearest player within 128 is used directly on each
        // call, skipping the timer.
        if (players.size() <= 1) {

            Player closest = entity.m_9236_().m_45924_(
                    entity.m_20185_(),
                    entity.m_20186_(),
                    entity.m_20189_(),
                    128.0,
                    false
            );

            if (closest instanceof AbstractClientPlayer aPlayer) {
                updateModel(aPlayer);
                cachedPlayer = aPlayer;
                return aPlayer.m_108560_();
            }

            // Cleared so the cape layer draws no player left over from an earlier call.
            cachedPlayer = null;
            f_115290_ = alexModel;
            return DEFAULT_SKIN;
        }

        long currentTime = System.currentTimeMillis();

        // A random new player every 180000 ms (3 minutes), or right away when nothing living is
        // cached.
        if (cachedPlayer == null || !cachedPlayer.m_6084_() ||
                (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {

            // A non-client pick leaves the previous cachedPlayer and timer as they are, so the
            // check repeats on the next call.
            Player chosen = players.get(RANDOM.nextInt(players.size()));

            if (chosen instanceof AbstractClientPlayer aPlayer) {
                cachedPlayer = aPlayer;
                lastSwitchTime = currentTime;
            }
        }

        // A cached player for whom m_6084_ is false drops to the default skin, and the next call
        // picks again.
        if (cachedPlayer != null && cachedPlayer.m_6084_()) {
            updateModel(cachedPlayer);
            return cachedPlayer.m_108560_();
        }

        f_115290_ = alexModel;
        return DEFAULT_SKIN;
    }

    /**
     * Chooses only the arm model from the skin's model name; "slim".equals also sends a null name
     * to the wide model.
     */
    private void updateModel(AbstractClientPlayer player) {

        if ("slim".equals(player.m_108564_())) {
            f_115290_ = alexModel;
        } else {
            f_115290_ = steveModel;
        }
    }
}
