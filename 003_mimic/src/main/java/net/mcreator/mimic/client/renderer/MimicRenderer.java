/*
 * Picks a player for a MimicEntity to look like and returns that player's skin location from
 * m_5478_, swapping f_115290_ between steveModel and alexModel to match. With at most one listed
 * player it uses the nearest client player. With more, it keeps a random one in cachedPlayer until
 * that player fails m_6084_ or 180000 ms pass. The skin and cape layers read cachedPlayer through
 * lambdas at call time.
 */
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

public class MimicRenderer extends HumanoidMobRenderer<MimicEntity, HumanoidModel<MimicEntity>> {

	private final HumanoidModel<MimicEntity> steveModel;
	private final HumanoidModel<MimicEntity> alexModel;
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	/**
	 * Shared with both layer lambdas and by every entity this renderer instance draws.
	 */
	private AbstractClientPlayer cachedPlayer = null;
	private long lastSwitchTime = 0;
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000; // 3 минуты

	public MimicRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// steveModel is the model passed to super; alexModel is built from a second model layer.
		this.steveModel = this.f_115290_;
		this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));
		this.m_115326_(new PlayerSkinLayers<>(this, entity -> cachedPlayer, context));

		// Добавляем слои доспехов
		this.m_115326_(new HumanoidArmorLayer<>(
				this,
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()
		));
		this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));
	}

	@Override
	public ResourceLocation m_5478_(MimicEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();

		if (players.size() <= 1) {
			// Если мы в одиночке — просто ищем ближайшего игрока.
			Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
			if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
				updateModel(clientPlayer);
				cachedPlayer = clientPlayer; // Просто кэшируем его для скина
				return clientPlayer.m_108560_();
			}
			// Clearing the cache here makes the layers see null too, and makes the next
			// multi-player call start a fresh pick.
			cachedPlayer = null;
			this.f_115290_ = alexModel;
			return DEFAULT_SKIN;
		}

		// Если нас двое или больше, берем рандомного игрока из списка !
		long currentTime = System.currentTimeMillis();

		// Re-picks when nothing is cached, when the cached player fails m_6084_, or when more than
		// 180000 ms have passed; for a pick at t=0, t=180000 keeps it and t=180001 re-picks.
		if (cachedPlayer == null || !cachedPlayer.m_6084_() || currentTime - lastSwitchTime > SWITCH_INTERVAL) {
			Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
			// Only a successful pick restarts the timer; after a failed pick, the next call tries
			// again if a condition above still holds.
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
		if (player.m_108564_().equals("slim")) {
			this.f_115290_ = alexModel;
		} else {
			this.f_115290_ = steveModel;
		}
	}
}
