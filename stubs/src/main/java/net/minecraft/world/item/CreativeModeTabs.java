// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs (1.20.1): not the game.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("spawn_eggs"));
	// Stand-in: the vanilla tabs the mod names, by key (their own contents are left empty here).
	public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

	static {
		// Egg icon; Minecraft's shows a pig spawn egg.
		TABS.put(f_256731_, CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.spawnEggs")).m_257737_(() -> new ItemStack(Items.f_42521_)).m_257652_());
	}
}
