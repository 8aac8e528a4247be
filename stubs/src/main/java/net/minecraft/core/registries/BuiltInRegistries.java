// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (1.20.1): not the game.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The same registry objects as ForgeRegistries, seen through the vanilla interface. */
public class BuiltInRegistries {
	/** ENTITY_TYPE */
	public static final DefaultedRegistry<EntityType<?>> f_256780_ = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES;
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new ForgeRegistry<>("creative_mode_tab", "net.minecraft.world.item.CreativeModeTabs", null);
}
