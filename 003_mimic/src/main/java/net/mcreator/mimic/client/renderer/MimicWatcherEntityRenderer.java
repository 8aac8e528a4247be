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
 * One cachedPlayer and one f_115290_ serve every entity this renderer draws. The model is reset on
 * each call.
 */
public class MimicWatcherEntityRenderer extends HumanoidMobRenderer<MimicWatcherEntityEntity, HumanoidModel<MimicWatcherEntityEntity>> {
	private final HumanoidModel<MimicWatcherEntityEntity> steveModel;
	private final HumanoidModel<MimicWatcherEntityEntity> alexModel;
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	private AbstractClientPlayer cachedPlayer = null;
	private long lastSwitchTime = 0;
	/**
	 * 3 * 60 * 1000 = 180000 ms.
	 */
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000; // 3 минуты

	public MimicWatcherEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// This holds the wide-arm model built by the super call for later swaps.
		this.steveModel = this.f_115290_;
		this.alexModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171166_));

		// The cape layer comes first in the layer order. It shows whoever is cached at draw time.
		this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));

		// Добавляем слои доспехов
		this.m_115326_(new HumanoidArmorLayer<>(
				this,
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()
		));

		// Добавляем слой скина игрока
		this.m_115326_(new PlayerSkinLayers<>(this, entity -> cachedPlayer, context));

	}

	@Override
	public ResourceLocation m_5478_(MimicWatcherEntityEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();

		// With zero or one player in the list, the nearest player within 128 blocks supplies the
		// skin.
		if (players.size() <= 1) {
			// Если мы в одиночке — просто ищем ближайшего игрока.
			Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
			if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
				updateModel(clientPlayer);
				cachedPlayer = clientPlayer; // Просто кэшируем его для скина
				return clientPlayer.m_108560_();
			}
			cachedPlayer = null;
			this.f_115290_ = alexModel;
			return DEFAULT_SKIN;
		}

		// Если нас двое или больше, берем рандомного игрока из списка !
		long currentTime = System.currentTimeMillis();

		// The timer restarts only on a successful AbstractClientPlayer pick. A null or dead cache
		// retries on every call.
		if (cachedPlayer == null || !cachedPlayer.m_6084_() || currentTime - lastSwitchTime > SWITCH_INTERVAL) {
			Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
			if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
				cachedPlayer = clientPlayer; // Кэшируем случайного игрока основательно
				lastSwitchTime = currentTime; // Время нашей попытки поиска скина этого игрока (3 минутная задержка)
			}
		}

		// Используем кэшированного игрока
		if (cachedPlayer != null && cachedPlayer.m_6084_()) {
			// The model is chosen from the same player whose texture is returned.
			updateModel(cachedPlayer);
			return cachedPlayer.m_108560_();
		}

		// Дефолтный шаблон скина Алекс если скина нет
		this.f_115290_ = alexModel;
		return DEFAULT_SKIN;
	}

	// Обновляем модель на основе типа (Steve или Alex)
	private void updateModel(AbstractClientPlayer player) {
		// The literal goes first, so a null model name falls to steveModel.
		if ("slim".equals(player.m_108564_())) {
			this.f_115290_ = alexModel;
		} else {
			this.f_115290_ = steveModel;
		}
	}
}
