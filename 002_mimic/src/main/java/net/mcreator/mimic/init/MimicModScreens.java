/*
 * On the client only, links the data diver menu type to the screen class that draws it during
 * client setup, and declares an interface with one method that takes an element type, a name and a
 * state.
 */
package net.mcreator.mimic.init;

import net.mcreator.mimic.client.gui.DataDiverGuiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MimicModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers run in parallel with other mods, so the call inside is queued to
		// run later on the main thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(MimicModMenus.DATA_DIVER_GUI.get(), DataDiverGuiScreen::new);
		});
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
