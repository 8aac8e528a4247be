package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.mimic.init.MimicModBlocks;
import net.mcreator.mimic.init.MimicModEntities;
import net.mcreator.mimic.init.MimicModItems;
import net.mcreator.mimic.init.MimicModMenus;
import net.mcreator.mimic.init.MimicModSounds;
import net.mcreator.mimic.init.MimicModTabs;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class RegistersTest {
	@Test
	void everyEntryOfEveryRegisterResolves() throws Exception {
		new Game();
		int entries = 0;
		for (Class<?> register : List.of(MimicModBlocks.class, MimicModItems.class, MimicModEntities.class, MimicModTabs.class, MimicModSounds.class, MimicModMenus.class))
			for (Field field : register.getFields())
				if (field.getType() == RegistryObject.class) {
					assertNotNull(((RegistryObject<?>) field.get(null)).get(), field.getName());
					entries++;
				}
		assertTrue(entries > 100);
	}

	@Test
	void spawnEggUsedOnABlockSpawnsItsMob() {
		Game game = new Game().run("give mimic:david_spawn_egg", "useon 2 63 0", "give mimic:no_such_item", "tick 20", "entities");
		assertTrue(game.printed("[spawn] mimic:david 2 64 0"));
		assertTrue(game.printed("error: unknown item: mimic:no_such_item"));
		assertTrue(game.printed("mimic:david"));
	}

	@Test
	void tabsListTheModsItems() {
		new Game();
		List<ItemStack> mod = MimicModTabs.INTOTHE_MIMIC.get().displayItems;
		assertTrue(mod.stream().anyMatch(s -> s.m_41720_() == MimicModItems.DATA_DIVER.get()));
		assertTrue(mod.stream().anyMatch(s -> s.m_41720_() == MimicModItems.LOCKER.get()));
		assertFalse(mod.stream().anyMatch(s -> s.m_41720_() == MimicModItems.FREDBEAR_SPAWN_EGG.get()));
		assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).displayItems.stream().anyMatch(s -> s.m_41720_() == MimicModItems.FREDBEAR_SPAWN_EGG.get()));
	}
}
