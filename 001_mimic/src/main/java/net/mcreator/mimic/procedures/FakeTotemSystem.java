package net.mcreator.mimic.procedures;

import java.io.File;
import java.io.IOException;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays the totem-pop effect at most once per world, with a marker file in the world folder
 * recording that it ran.
 */
@Mod.EventBusSubscriber
public class FakeTotemSystem {

	private static final String SAVE_FILE = "mimic_fake_totem.dat";

	// ===== CHECK APAKAH SUDAH PERNAH TRIGGER (FILESYSTEM) =====
	private static boolean hasTriggered(Level level) {
		// Any failure to resolve the folder counts as not triggered, so the effect could run
		// again.
		try {
			File worldFolder = level.getServer()
					.getWorldPath(LevelResource.ROOT)
					.toFile();

			File saveFile = new File(worldFolder, SAVE_FILE);
			return saveFile.exists();

		} catch (Exception e) {
			return false;
		}
	}

	private static void setTriggered(Level level) {
		try {
			File worldFolder = level.getServer()
					.getWorldPath(LevelResource.ROOT)
					.toFile();

			// Pastikan directory exists
			if (!worldFolder.exists()) {
				worldFolder.mkdirs();
			}

			File saveFile = new File(worldFolder, SAVE_FILE);

			// Create file
			if (!saveFile.exists()) {
				// Only the file's existence matters; nothing is written into it.
				saveFile.createNewFile();
			}

		} catch (IOException e) {
			// Print error stack trace
			e.printStackTrace();
			// Tidak ada fallback RAM - file harus di-create
		}
	}

	// ===== TRIGGER FAKE TOTEM =====
	public static void triggerFakeTotem(Player player) {
		if (player == null)
			return;

		Level level = player.level();

		if (hasTriggered(level))
			return; // Sudah pernah jalan

		// Langsung mark sebagai sudah di-trigger (AMAN)
		setTriggered(level);

		// Simpan offhand asli
		ItemStack originalOffhandItem = player.getItemInHand(InteractionHand.OFF_HAND).copy();

		// Set totem di offhand
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TOTEM_OF_UNDYING));

		// Trigger animasi totem
		level.broadcastEntityEvent(player, (byte) 35);
		// Like a real totem, this clears all of the player's effects, although no health or death
		// is involved.
		player.removeAllEffects();

		// Restore offhand ASLI
		player.setItemInHand(InteractionHand.OFF_HAND, originalOffhandItem);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Player player = event.player;
		if (player == null)
			return;

		// Hanya server side
		if (player.level().isClientSide())
			return;

		// Player storyline gate
		if (!CopyskinplayerAdvancement.canRun(player))
			return;

		// Jika sudah pernah jalan → stop total
		if (hasTriggered(player.level()))
			return;

		// 9 / 100.000 chance per tick
		if (Math.random() < (9.0 / 100000.0)) {
			triggerFakeTotem(player);
		}
	}
}
