package net.mcreator.mimic.init;

import net.mcreator.mimic.item.WelcomItem;
import net.mcreator.mimic.item.WhyItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The deferred register must be attached to the mod event bus elsewhere, or none of these items
 * ever exist.
 */
public class MimicModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mimic");
	/**
	 * Passing -1 for both colors makes both spawn egg layers plain white.
	 */
	public static final RegistryObject<Item> MIMIC_SPAWN_EGG = REGISTRY.register("mimic_spawn_egg", () -> new ForgeSpawnEggItem(MimicModEntities.MIMIC, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_SPAWN_EGG = REGISTRY.register("herobrine_spawn_egg", () -> new ForgeSpawnEggItem(MimicModEntities.HEROBRINE, -1, -1, new Item.Properties()));

	/**
	 * Registry names are lowercase ids and are used as written, including "welcom".
	 */
	public static final RegistryObject<Item> WHY = REGISTRY.register("why", WhyItem::new);
	public static final RegistryObject<Item> WELCOM = REGISTRY.register("welcom", WelcomItem::new);
}
