package net.mcreator.mimic.init;

import net.mcreator.mimic.world.inventory.DataDiverGuiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MimicModMenus {
	/**
	 * All menu types of the "mimic" namespace live in this register. None of its entries exist
	 * until the register is attached to the mod event bus.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "mimic");
	/**
	 * IForgeMenuType.create hands each constructor call a byte buffer, which is why
	 * DataDiverGuiMenu takes a FriendlyByteBuf.
	 */
	public static final RegistryObject<MenuType<DataDiverGuiMenu>> DATA_DIVER_GUI = REGISTRY.register("data_diver_gui", () -> IForgeMenuType.create(DataDiverGuiMenu::new));
}
