/*
 * Chooses the player whose skin, cape and arm shape a MimicFightEntity is drawn with. m_5478_
 * takes the nearest player when at most one player is listed, or otherwise a random player kept
 * for SWITCH_INTERVAL. It stores that player in cachedPlayer and sets f_115290_ through
 * updateModel. The skin and cape layers read cachedPlayer through lambdas, so they follow the last
 * stored player.
 */
package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicFightEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class MimicFightRenderer extends HumanoidMobRenderer<MimicFightEntity, HumanoidModel<MimicFightEntity>> {
	private final HumanoidModel<MimicFightEntity> steveModel;
	private final HumanoidModel<MimicFightEntity> alexModel;
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	/**
	 * Held per renderer, not per entity: every entity this instance draws shares it, and so do the
	 * two layer lambdas.
	 */
	private AbstractClientPlayer cachedPlayer = null;
	private long lastSwitchTime = 0;
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000; // 3 минуты

	public MimicFightRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// f_115290_ holds the model given to super, so steveModel keeps that first model while
		// f_115290_ is later swapped.
		this.steveModel = this.f_115290_;
		this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

		// Добавляем слои доспехов
		this.m_115326_(new HumanoidArmorLayer<>(
				this,
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()
		));

		// Добавляем слой скина игрока
		this.m_115326_(new PlayerSkinLayers<>(this, entity -> cachedPlayer, context));
		this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));
	}

	@Override
	public ResourceLocation m_5478_(MimicFightEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();

		// With at most one listed player, the query result is used only if it is an
		// AbstractClientPlayer; a null result fails instanceof and falls through to DEFAULT_SKIN.
		if (players.size() <= 1) {
			// Если мы в одиночке — просто ищем ближайшего игрока.
			Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
			if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
				updateModel(clientPlayer);
				cachedPlayer = clientPlayer; // Просто кэшируем его для скина
				return clientPlayer.m_108560_();
			}
			this.f_115290_ = alexModel;
			return DEFAULT_SKIN;
		}

		// Если нас двое или больше, берем рандомного игрока из списка !
		long currentTime = System.currentTimeMillis();

		// If a player was picked at t=0 ms, a call at t=180000 keeps that player and a call at
		// t=180001 re-picks.
		if (cachedPlayer == null || currentTime - lastSwitchTime > SWITCH_INTERVAL) {
			// The index runs from 0 to size-1, and size is at least 2 here; a pick that is not an
			// AbstractClientPlayer leaves the cache and the timer unchanged.
			Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
			if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
				cachedPlayer = clientPlayer; // Кэшируем случайного игрока основательно
				lastSwitchTime = currentTime; // Время нашей попытки поиска скина этого игрока (3 минутная задержка)
			}
		}

		// Используем кэшированного игрока
		if (cachedPlayer != null && cachedPlayer.m_6084_()) {
			updateModel(cachedPlayer);
			return cachedPlayer.m_108560_();
		}

		// Дефолтный шаблон скина Алекс если скина нет
		this.f_115290_ = alexModel;
		return DEFAULT_SKIN;
	}

	// Обновляем модель на основе типа (Steve или Alex)
	private void updateModel(AbstractClientPlayer player) {
		// Only the exact string "slim" selects alexModel; anything else gets steveModel.
		if (player.m_108564_().equals("slim")) {
			this.f_115290_ = alexModel;
		} else {
			this.f_115290_ = steveModel;
		}
	}
}
