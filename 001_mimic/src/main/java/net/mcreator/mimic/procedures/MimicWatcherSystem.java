/*
 * Each server level runs this at the end of its tick. It either looks after one tracked mimic or,
 * with a small random chance, spawns a new one. The static mimic and player UUIDs, the level and
 * the tick counter are set together after a spawn and cleared together by cleanup. While a watch
 * is active, each tick holds the mimic still and turns it toward the player until the timer
 * reaches WATCH_TIME. A new mimic is placed SPAWN_DISTANCE blocks from a chosen player, at a
 * random angle, on the surface of that column.
 */
package net.mcreator.mimic.procedures;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MimicWatcherSystem {
	/**
	 * The roll only happens when no watch is active and no live mimic exists in the level. The
	 * expected wait is 1 / 0.00009 ≈ 11,111 ticks, about 9 minutes at 20 ticks per second.
	 */
	private static final double SPAWN_CHANCE = 0.00009; // 0.009%
	private static final double SPAWN_DISTANCE = 30;
	private static final int WATCH_TIME = 300; // 15 seconds = 300 ticks

	/**
	 * These fields are static, so one watch is shared across every level. A non-null mimicUUID
	 * means a watch is active.
	 */
	private static UUID mimicUUID = null;
	private static UUID playerUUID = null;
	private static ServerLevel mimicLevel = null;
	private static int timer = 0;

	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Handling both phases would run the logic twice per tick and advance the timer twice as
		// fast.
		if (event.phase != TickEvent.Phase.END)
			return;

		if (event.level instanceof ServerLevel level) {
			if (mimicUUID != null) {
				// The watched mimic lives in one dimension only; other levels must not reset it
				if (level.m_46472_() != mimicLevel.m_46472_())
					return;

				// Both lookups use the current level, which the check above has already matched to
				// mimicLevel.
				Entity mimicEntity = level.m_8791_(mimicUUID);
				Entity playerEntity = level.m_8791_(playerUUID);

				// If either entity is gone, dead or in another level, the lookup fails and
				// tracking ends, removing a mimic left behind.
				if (mimicEntity instanceof Mob mimic && mimic.m_6084_() && playerEntity instanceof Player player && player.m_6084_()) {
					// Keep the mimic frozen and staring at the player
					mimic.m_21557_(true);
					mimic.m_21573_().m_26573_();
					mimic.m_6710_(null);
					mimic.m_6858_(false);
					mimic.m_20334_(0, 0, 0);
					mimic.f_19812_ = false;

					lookAtPlayer(mimic, player);

					timer++;

					// Once the timer reaches 300, the mimic is removed and the state is cleared,
					// so spawning can resume on a later tick.
					if (timer >= WATCH_TIME) {
						mimic.m_146870_();
						cleanup();
					}
				} else {
					if (mimicEntity != null)
						mimicEntity.m_146870_();
					cleanup();
				}
				// Returning here keeps the spawn path from running while a watch is active, so at
				// most one mimic is tracked at a time.
				return;
			}

			ResourceLocation mimicId = new ResourceLocation("mimic", "mimic");
			EntityType<?> entityType = BuiltInRegistries.f_256780_.m_6612_(mimicId).orElse(null);

			// If nothing is registered under the mimic id, this level never spawns one.
			if (entityType == null)
				return;

			// Any live entity of the mimic type blocks spawning, even an untracked one. This scan
			// runs over every entity on each tick before the random roll.
			for (Entity entity : level.m_8583_()) {
				if (entity.m_6095_() == entityType && entity.m_6084_())
					return;
			}

			if (Math.random() >= SPAWN_CHANCE)
				return;

			Player player = null;
			for (Player p : level.m_6907_()) {
				if (p.m_6084_() && !p.m_5833_() && !p.m_7500_()) {
					player = p;
					break;
				}
			}

			if (player == null)
				return;

			// Example: an angle of π/2 gives cos = 0 and sin = 1, so the mimic spawns 30 blocks
			// along +Z from the player.
			double angle = Math.random() * 2 * Math.PI;
			double spawnX = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
			double spawnZ = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;

			BlockPos groundPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					BlockPos.m_274561_(spawnX, player.m_20186_(), spawnZ));
			// The spawn height comes from the heightmap position for the chosen column, not from
			// the player's own Y.
			double spawnY = groundPos.m_123342_();

			Entity created = entityType.m_20615_(level);
			// If the created entity is not a Mob, nothing is added and no watch starts.
			if (created instanceof Mob mimic) {
				mimic.m_7678_(spawnX, spawnY, spawnZ, 0, 0);
				mimic.m_21557_(true);
				mimic.m_21573_().m_26573_();
				mimic.m_6710_(null);
				mimic.m_6858_(false);
				mimic.m_20334_(0, 0, 0);
				mimic.f_19812_ = false;

				lookAtPlayer(mimic, player);

				level.m_7967_(mimic);

				// State is stored only after the mimic is added, which binds the watch to this
				// level.
				mimicUUID = mimic.m_20148_();
				playerUUID = player.m_20148_();
				mimicLevel = level;
				timer = 0;
			}
		}
	}

	private static void lookAtPlayer(Mob mimic, Player player) {
		double dx = player.m_20185_() - mimic.m_20185_();
		double dy = player.m_20188_() - mimic.m_20188_();
		double dz = player.m_20189_() - mimic.m_20189_();

		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

		// Subtracting 90 shifts atan2's angle so that a player straight along +Z gives yaw 0:
		// atan2(1, 0) = 90°, and 90 − 90 = 0.
		float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
		// The minus sign makes the pitch negative when the player's eyes are above the mimic's.
		float pitch = (float) -(Math.atan2(dy, horizontalDistance) * 180.0 / Math.PI);

		pitch = Math.max(-90.0F, Math.min(90.0F, pitch));

		mimic.m_146922_(yaw);
		// The fields next to each setter receive the same angle as the setter.
		mimic.f_19859_ = yaw;
		mimic.m_5616_(yaw);
		mimic.f_20886_ = yaw;
		mimic.m_146926_(pitch);
		mimic.f_19860_ = pitch;
	}

	/**
	 * All four fields are reset together, so the next tick takes the spawn path again.
	 */
	private static void cleanup() {
		mimicUUID = null;
		playerUUID = null;
		mimicLevel = null;
		timer = 0;
	}

}
