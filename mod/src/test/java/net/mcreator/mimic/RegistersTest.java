/*
 * Checks the mod's registers and two host commands. Every public RegistryObject field of the seven
 * init classes must resolve once a Game exists, a spawn egg must spawn its mob, and the tab
 * command must list items as the creative inventory does.
 */
package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.mimic.init.MimicModBlockEntities;
import net.mcreator.mimic.init.MimicModBlocks;
import net.mcreator.mimic.init.MimicModEntities;
import net.mcreator.mimic.init.MimicModItems;
import net.mcreator.mimic.init.MimicModMenus;
import net.mcreator.mimic.init.MimicModSounds;
import net.mcreator.mimic.init.MimicModTabs;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class RegistersTest {
	@Test
	void everyEntryOfEveryRegisterResolves() throws Exception {
		// Building a Game is what fills the registers; the instance itself is not used.
		new Game();
		int entries = 0;
		for (Class<?> register : List.of(MimicModBlocks.class, MimicModBlockEntities.class, MimicModItems.class, MimicModEntities.class, MimicModTabs.class, MimicModSounds.class, MimicModMenus.class))
			for (Field field : register.getFields())
				if (field.getType() == RegistryObject.class) {
					assertNotNull(((RegistryObject<?>) field.get(null)).get(), field.getName());
					entries++;
				}
		// More than 100 entries guards against a loop that finds nothing and passes by default.
		assertTrue(entries > 100);
	}

	@Test
	void spawnEggUsedOnABlockSpawnsItsMob() {
		// Used on 2 63 0, the egg spawns David on top of it at y 64; the unknown item only prints
		// an error, and the commands after it still run.
		Game game = new Game().run("give mimic:david_spawn_egg", "useon 2 63 0", "give mimic:no_such_item", "tick 20", "entities");
		assertTrue(game.printed("[spawn] mimic:david 2 64 0"));
		assertTrue(game.printed("error: unknown item: mimic:no_such_item"));
		assertTrue(game.printed("mimic:david"));
	}

	@Test
	void tabCommandShowsTheTabsAsTheCreativeInventoryDoes() {
		Game game = new Game().run("tab mimic:intothe_mimic", "tab minecraft:spawn_eggs", "tab mimic:no_such_tab", "status");
		List<String> mod = game.lines().stream().filter(l -> l.startsWith("[tab] mimic:intothe_mimic ")).toList();
		// The mod tab starts with the Data Diver and then mimic:mr_helpful_spawn_egg; Fredbear's
		// egg is listed only in the vanilla spawn egg tab.
		assertEquals(List.of("[tab] mimic:intothe_mimic mimic:data_diver", "[tab] mimic:intothe_mimic mimic:mr_helpful_spawn_egg"), mod.subList(0, 2));
		assertTrue(mod.contains("[tab] mimic:intothe_mimic mimic:locker"));
		assertFalse(mod.contains("[tab] mimic:intothe_mimic mimic:fredbear_spawn_egg"));
		assertTrue(game.printed("[tab] minecraft:spawn_eggs mimic:fredbear_spawn_egg"));
		assertTrue(game.printed("error: unknown creative tab: mimic:no_such_tab"));
		assertTrue(game.printed("[status] Dev"));
	}
}
