/*
 * Draws the mimic archer as a humanoid with armor, textured with a player's skin and using the
 * wide or slim model to match. The texture lookup chooses the player: the nearest one within 128
 * blocks when the level has one player or none, otherwise a random client player kept for 180,000
 * ms while alive. The chosen player and the time of the choice are stored on the renderer, so
 * every entity this renderer draws shares them. Unlike the Herobrine renderers, it adds no eye
 * layer and does not hide any model part.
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
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	/**
	 * Cached pick for the multiplayer path; null until a random pick is a client player.
	 */
	private AbstractClientPlayer cachedPlayer = null;
	/**
	 * Milliseconds from System.currentTimeMillis at the last successful pick.
	 */
	private long lastSwitchTime = 0l;
	/**
	 * 3 × 60 × 1000 = 180,000 ms.
	 */
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000L;

	public MimicArcherEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// Saves the wide model from super before updateModel can overwrite f_115290_ with the slim
		// one.
		this.steveModel = this.f_115290_;
		this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));
		this.m_115326_(new HumanoidArmorLayer<>(this,
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(MimicArcherEntityEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();
		// One player or none bypasses the cache and copies the nearest player within 128 blocks.
		if (players.size() <= 1) {
			var nearest = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
			if (nearest instanceof AbstractClientPlayer clientPlayer) {
				updateModel(clientPlayer);
				return clientPlayer.m_108560_();
			}
			// The slim model goes with the slim default texture.
			this.f_115290_ = this.alexModel;
			return DEFAULT_SKIN;
		}
		long currentTime = System.currentTimeMillis();
		// The choice lasts 180,000 ms while its player lives; a non-client pick leaves the timer
		// unchanged and is retried.
		if (cachedPlayer == null || !cachedPlayer.m_6084_() || (currentTime - lastSwitchTime) > SWITCH_INTERVAL) {
			// At least two players are present here, so the bound is never below 2.
			Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
			if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
				cachedPlayer = clientPlayer;
				lastSwitchTime = currentTime;
			}
		}
		// This may still be an earlier living pick when the new random pick was not a client
		// player.
		if (cachedPlayer != null && cachedPlayer.m_6084_()) {
			updateModel(cachedPlayer);
			return cachedPlayer.m_108560_();
		}
		this.f_115290_ = this.alexModel;
		return DEFAULT_SKIN;
	}

	private void updateModel(AbstractClientPlayer player) {
		// A null or any value other than "slim" gives the wide model.
		if ("slim".equals(player.m_108564_())) {
			this.f_115290_ = this.alexModel;
		} else {
			this.f_115290_ = this.steveModel;
		}
	}
}
