/*
 * Sets up the mod when the mod loader constructs it. The constructor gets the mod event bus and
 * hands it to each of the seven registry holders, so their entries are registered when that bus
 * fires.
 */
package net.mcreator.mimic;

import net.mcreator.mimic.init.MimicModBlockEntities;
import net.mcreator.mimic.init.MimicModBlocks;
import net.mcreator.mimic.init.MimicModEntities;
import net.mcreator.mimic.init.MimicModItems;
import net.mcreator.mimic.init.MimicModMenus;
import net.mcreator.mimic.init.MimicModSounds;
import net.mcreator.mimic.init.MimicModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * This id must stay equal to MODID and to the "mimic" namespace used by the resource locations in
 * the other classes.
 */
@Mod("mimic")
public class MimicMod {
	public static final String MODID = "mimic";

	public MimicMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MimicModSounds.REGISTRY.register(bus);
		MimicModBlocks.REGISTRY.register(bus);
		MimicModBlockEntities.REGISTRY.register(bus);
		MimicModItems.REGISTRY.register(bus);
		MimicModEntities.REGISTRY.register(bus);
		MimicModTabs.REGISTRY.register(bus);
		MimicModMenus.REGISTRY.register(bus);
	}
}
