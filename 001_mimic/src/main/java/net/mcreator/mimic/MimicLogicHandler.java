package net.mcreator.mimic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class MimicLogicHandler {

	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		Entity entity = event.getEntity();
		if (entity == null) return;

		Level world = entity.m_9236_();
		if (world.m_5776_()) return;

		// Получаем ResourceLocation (registry name) сущности через его строковое представление
		String entityTypeId = EntityType.m_20613_(entity.m_6095_()).toString();

		if (entityTypeId.equals("mimic:mimic")) {
			BlockPos _pos = entity.m_20183_();

			// Проверка ночи
			boolean isNight = world.m_8044_() % 24000 > 13000 && world.m_8044_() % 24000 < 23000;

			// Needs night, sky visible at the mimic, and a player within 12 blocks.
			if (isNight && world.m_45527_(_pos)) {
				Player player = world.m_45930_(entity, 12.0D);

				if (player != null) {
					// Условие из advancement copyskinplayer
					if (!CopyskinplayerAdvancement.canRun(player)) {
						return;
					}

					// Шанс 0.009% в тик
					if (Math.random() < 0.00009D) {
						ServerLevel serverWorld = (ServerLevel) world;
						double x = entity.m_20185_();
						double y = entity.m_20186_();
						double z = entity.m_20189_();

						// 1. Эффекты по центру (до удаления)
						serverWorld.m_8767_(ParticleTypes.f_123747_, x, y, z, 15, 0.5D, 0.5D, 0.5D, 0.1D);
						// Particles and sound play before the outcome, so they show even when the
						// mimic just vanishes.
						world.m_6263_(null, x, y, z, SoundEvents.f_12090_, SoundSource.NEUTRAL, 1.0F, 1.0F);

						// 2. Выбираем судьбу: исчезнуть или превратиться (50% на 50%)
						if (Math.random() < 0.5D) {
							// ВАРИАНТ А: Просто исчезает
							entity.m_146870_();
						} else {
							// ВАРИАНТ Б: Превращение в Хироблайна
							try {
								// Получаем тип Хироблайна по строковому id
								Entity herobrine = EntityType.m_20632_("mimic:herobrine")
										.map(t -> t.m_20615_(world)).orElse(null);

								// If the type id is not registered or creation fails, the mimic
								// stays and there is no lightning.
								if (herobrine != null) {
									herobrine.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
									// The mimic goes first: GlobalSpawnLock admits no Herobrine while it lives.
									entity.m_146870_(); // Удаляем мимика
									world.m_7967_(herobrine); // m_7967_ обозначает addFreshEntity

									// 3. Молния и удаление (происходит ТОЛЬКО при успешном превращении)
									LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
									if (lightning != null) {
										lightning.m_20219_(Vec3.m_82539_(_pos));
										// Visual-only lightning, so it causes no damage or fire.
										lightning.m_20874_(true);
										world.m_7967_(lightning);
									}
								}
							} catch (Exception exception) {
								// Если что-то пошло не так, просто оставляем мимика
							}
						}
					}
				}
			}
		}
	}
}
