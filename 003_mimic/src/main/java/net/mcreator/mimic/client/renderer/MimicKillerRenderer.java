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
 * This has the same caching and model swapping as the other mimic renderers. The state is shared
 * across all entities drawn by this renderer.
 */
public class MimicKillerRenderer extends HumanoidMobRenderer<MimicKillerEntity, HumanoidModel<MimicKillerEntity>> {
	private final HumanoidModel<MimicKillerEntity> steveModel;
	private final HumanoidModel<MimicKillerEntity> alexModel;
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	private AbstractClientPlayer cachedPlayer = null;
	private long lastSwitchTime = 0;
	/**
	 * 3 * 60 * 1000 = 180000 ms before a new random player may replace a living cached one.
	 */
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000; // 3 минуты

	public MimicKillerRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The cape layer is added before the others, so it keeps first place in the layer order.
		// The lambda reads cachedPlayer at draw time.
		this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));
		// f_115290_ still holds the wide-arm model from the super call here, because no swap has
		// happened yet.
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
	}

	@Override
	public ResourceLocation m_5478_(MimicKillerEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();

		// This covers zero or one listed player. The skin then comes from the nearest player
		// within 128 blocks, not from the list.
		if (players.size() <= 1) {
			// Если мы в одиночке — просто ищем ближайшего игрока.
			Player nearestPlayer = entity.m_9236_().m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 128, false);
			if (nearestPlayer instanceof AbstractClientPlayer clientPlayer) {
				updateModel(clientPlayer);
				cachedPlayer = clientPlayer; // Просто кэшируем его для скина
				return clientPlayer.m_108560_();
			}
			// Without a client player nearby, the Alex model is paired with DEFAULT_SKIN.
			cachedPlayer = null;
			this.f_115290_ = alexModel;
			return DEFAULT_SKIN;
		}

		// Если нас двое или больше, берем рандомного игрока из списка !
		long currentTime = System.currentTimeMillis();

		// Re-picking waits 180000 ms after the last successful pick, unless the cached player is
		// gone or dead. A failed pick leaves lastSwitchTime unchanged.
		if (cachedPlayer == null || !cachedPlayer.m_6084_() || currentTime - lastSwitchTime > SWITCH_INTERVAL) {
			Player randomPlayer = players.get(RANDOM.nextInt(players.size()));
			if (randomPlayer instanceof AbstractClientPlayer clientPlayer) {
				cachedPlayer = clientPlayer; // Кэшируем случайного игрока основательно
				lastSwitchTime = currentTime; // Время нашей попытки поиска скина этого игрока (3 минутная задержка)
			}
		}

		// Используем кэшированного игрока
		if (cachedPlayer != null && cachedPlayer.m_6084_()) {
			// updateModel runs before the texture is returned, so model and skin belong to the
			// same player.
			updateModel(cachedPlayer);
			return cachedPlayer.m_108560_();
		}

		// Дефолтный шаблон скина Алекс если скина нет
		this.f_115290_ = alexModel;
		return DEFAULT_SKIN;
	}

	// Обновляем модель на основе типа (Steve или Alex)
	private void updateModel(AbstractClientPlayer player) {
		// Writing the literal first tolerates a null model name, which then selects steveModel.
		if ("slim".equals(player.m_108564_())) {
			this.f_115290_ = alexModel;
		} else {
			this.f_115290_ = steveModel;
		}
	}
}
