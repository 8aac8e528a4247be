/*
 * Runs at the end of each player tick. For players that CopyskinplayerAdvancement.canRun accepts,
 * each tick has a 0.00009 chance to place a red sign reading "I AM" / "YOU" on the surface within
 * 10 blocks of the player. A background thread waits 30 seconds and then hands the sign's removal
 * back to the server's executor.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class SmartCreepySign {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The ServerLevel cast below depends on this early return.
			if (event.player == null || event.player.m_9236_().m_5776_())
				return;

			Player player = event.player;
			if (!CopyskinplayerAdvancement.canRun(player))
				return;

			ServerLevel world = (ServerLevel) player.m_9236_();
			// The roll happens once per qualifying player per tick, so more players means more
			// signs.
			if (Math.random() < 0.00009) {
				spawnSmartSign(player, world);
			}
		}
	}

	private static void spawnSmartSign(Player player, ServerLevel world) {
		// Each offset falls in [-10, 10). The int cast truncates toward zero: for example, 5 +
		// (-0.7) = 4.3 becomes 4.
		double offsetX = (Math.random() - 0.5) * 20;
		double offsetZ = (Math.random() - 0.5) * 20;

		BlockPos playerPos = player.m_20183_();
		// The Y given here is 0; topPos takes its height from the heightmap instead.
		BlockPos targetSurface = new BlockPos((int)(playerPos.m_123341_() + offsetX), 0, (int)(playerPos.m_123343_() + offsetZ));
		BlockPos topPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetSurface);

		// If any of the three checks fails, the attempt is dropped with no retry.
		if (!world.m_45527_(topPos) || !world.m_46859_(topPos) || !world.m_8055_(topPos.m_7495_()).m_280296_()) {
			return;
		}

		BlockState signState = Blocks.f_50095_.m_49966_();
		world.m_7731_(topPos, signState, 3);

		if (world.m_7702_(topPos) instanceof SignBlockEntity signEntity) {
			signEntity.m_277073_(text -> text
					.m_276913_(0, Component.m_237113_("I AM"))
					.m_276913_(1, Component.m_237113_("YOU"))
					.m_276901_(DyeColor.RED)
					.m_277132_(true)
			, true);
			// The sign is marked changed and a block update is sent so the new text is saved and
			// shown.
			signEntity.m_6596_();
			world.m_7260_(topPos, signState, signState, 3);

		}

		// Remove the sign again after 30 seconds, on the server thread
		new Thread(() -> {
			try {
				// Sleeping on its own thread keeps the server tick from stalling during the
				// 30-second wait.
				Thread.sleep(30000);
				world.m_7654_().execute(() -> {
					// Only a sign block is cleared, so a different block placed there in the
					// meantime stays.
					if (world.m_8055_(topPos).m_60734_() instanceof SignBlock) {
						world.m_7731_(topPos, Blocks.f_50016_.m_49966_(), 3);
					}
				});
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}).start();
	}
}
