/*
 * Draws a MimicTridentEntityEntity wearing a chosen player's skin and cape. m_5478_ picks the
 * nearest player when at most one is listed, or otherwise a random listed one held in
 * cachedPlayer, and sets f_115290_ through updateModel. Both body models and both armor models are
 * TridentHumanoidModel. Its m_6973_ overrides part angles after the base pose whenever
 * getThrowAnimationTicks returns a positive value.
 */
package net.mcreator.mimic.client.renderer;

import java.util.List;
import java.util.Random;

import net.mcreator.mimic.entity.MimicTridentEntityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class MimicTridentEntityRenderer extends HumanoidMobRenderer<MimicTridentEntityEntity, HumanoidModel<MimicTridentEntityEntity>> {
	private final HumanoidModel<MimicTridentEntityEntity> steveModel;
	private final HumanoidModel<MimicTridentEntityEntity> alexModel;
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/slim/alex.png");
	private static final Random RANDOM = new Random();
	private AbstractClientPlayer cachedPlayer = null;
	private long lastSwitchTime = 0;
	private static final long SWITCH_INTERVAL = 3 * 60 * 1000; // 3 минуты

	public MimicTridentEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new TridentHumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.steveModel = this.f_115290_;
		this.alexModel = new TridentHumanoidModel(context.m_174023_(ModelLayers.f_171166_));

		this.m_115326_(new PlayerCapeLayer<>(this, entity -> cachedPlayer));

		// Добавляем слои доспехов
		this.m_115326_(new HumanoidArmorLayer<>(
				this,
				new TridentHumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
				new TridentHumanoidModel(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()
		));

		// Добавляем слой скина игрока
		this.m_115326_(new PlayerSkinLayers<>(this, entity -> cachedPlayer, context));

	}

	@Override
	public ResourceLocation m_5478_(MimicTridentEntityEntity entity) {
		List<? extends Player> players = entity.m_9236_().m_6907_();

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

		// Besides a missing or dead cache, this re-picks once 180000 ms have passed, including the
		// exact boundary (picked at t=0, a call at t=180000 re-picks). It also re-picks when the
		// cached player is no longer in the list.
		if (cachedPlayer == null || !cachedPlayer.m_6084_() || currentTime - lastSwitchTime >= SWITCH_INTERVAL || !players.contains(cachedPlayer)) {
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
		// A null from m_108564_ does not throw here and selects steveModel.
		if ("slim".equals(player.m_108564_())) {
			this.f_115290_ = alexModel;
		} else {
			this.f_115290_ = steveModel;
		}
	}

	/**
	 * Used for the body models and the armor models, so each of them runs the same pose override.
	 */
	private static class TridentHumanoidModel extends HumanoidModel<MimicTridentEntityEntity> {
		public TridentHumanoidModel(ModelPart root) {
			super(root);
		}

		@Override
		public void m_6973_(MimicTridentEntityEntity entity, float limbSwing, float limbSwingAmount, 
							float ageInTicks, float netHeadYaw, float headPitch) {
			// The base pose is set first; the lines below overwrite only the parts they name.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			
			int ticks = entity.getThrowAnimationTicks();
			if (ticks > 0) {
				// A count of 12 ticks maps to progress 0 and 6 ticks to 0.5; counts above 12 give
				// a negative value before the m_14036_ call with 0 and 1.
				float progress = 1.0F - ((float) ticks) / 12.0F;
				progress = Mth.m_14036_(progress, 0.0F, 1.0F);

				float swing;
				// The first 0.3 of progress and the remaining 0.7 are each rescaled to 0..1.
				// Progress 0.15 gives prepare 0.5, used with -0.35 and -2.35; progress 0.65 gives
				// throwProgress 0.5, used with -2.35 and 0.15.
				if (progress < 0.3F) {
					float prepare = progress / 0.3F;
					swing = Mth.m_14179_(prepare, -0.35F, -2.35F);
				} else {
					float throwProgress = (progress - 0.3F) / 0.7F;
					swing = Mth.m_14179_(throwProgress, -2.35F, 0.15F);
				}
				
				this.f_102811_.f_104203_ = swing;
				this.f_102811_.f_104204_ = -0.15F;
				this.f_102811_.f_104205_ = -0.1F;
				// Scaled by 1 - progress: -0.12 at progress 0, -0.06 at 0.5, and 0 at progress 1.
				this.f_102810_.f_104204_ = -0.12F * (1.0F - progress);
			}
		}
	}
}
