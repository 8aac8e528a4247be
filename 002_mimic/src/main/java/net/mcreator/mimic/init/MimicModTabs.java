/*
 * Defines the mod's own creative tab through a deferred register under the "mimic" namespace, and
 * listens on the mod event bus to add one more spawn egg to a vanilla tab. The tab's title, icon
 * and contents are given as lambdas, so the item and block objects they read are looked up only
 * when the tab is built, not when this class loads. The FREDBEAR egg is placed only through the
 * event, never in the custom tab's own list.
 */
package net.mcreator.mimic.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MimicModTabs {
	/**
	 * Entries exist only once REGISTRY has been registered on the mod event bus; calling
	 * INTOTHE_MIMIC.get() before that throws.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "mimic");
	/**
	 * The title is a translation key, so the visible name comes from the language files, and the
	 * icon supplier makes a fresh TIGER_PLUSHIE stack each time it runs.
	 */
	public static final RegistryObject<CreativeModeTab> INTOTHE_MIMIC = REGISTRY.register("intothe_mimic",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.mimic.intothe_mimic")).m_257737_(() -> new ItemStack(MimicModItems.TIGER_PLUSHIE.get())).m_257501_((parameters, tabData) -> {
				// Each call hands one item to tabData, and the order of the calls sets the order
				// in the tab: tools, spawn eggs, food, armor sets, then blocks.
				tabData.m_246326_(MimicModItems.DATA_DIVER.get());
				tabData.m_246326_(MimicModItems.MR_HELPFUL_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.MS_HELPFUL_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.SWING_BEE_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.ELEPHANT_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.DIGITYPER_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.JACKIE_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.HUDGIE_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.SHARPAY_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.MYCELLIUM_MAN_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.BIG_TOP_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.JEST_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.LEMUR_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.PUPPY_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.FOXY_PUPPET_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.DOLLIE_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.PARTY_CHICA_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.CUPCAKE_ANIMATRONIC_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.TIGER_ROCK_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.M_2RND_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.LION_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.PENGUIN_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.F_10_N_4_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.M_2_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.MOON_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.DAVID_SPAWN_EGG.get());
				tabData.m_246326_(MimicModItems.CUPCAKE.get());
				// Every armor set is listed helmet, chestplate, leggings, boots; keep that order
				// when adding a set so its pieces stay together.
				tabData.m_246326_(MimicModItems.TIGER_ARMOR_HELMET.get());
				tabData.m_246326_(MimicModItems.TIGER_ARMOR_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.TIGER_ARMOR_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.TIGER_ARMOR_BOOTS.get());
				tabData.m_246326_(MimicModItems.TIGER_PLUSHIE.get());
				tabData.m_246326_(MimicModItems.CAPTAIN_SPRINGLOCKS_HELMET.get());
				tabData.m_246326_(MimicModItems.CAPTAIN_SPRINGLOCKS_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.CAPTAIN_SPRINGLOCKS_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.CAPTAIN_SPRINGLOCKS_BOOTS.get());
				tabData.m_246326_(MimicModItems.SPRINGLOCK_GUN.get());
				tabData.m_246326_(MimicModItems.BUB_SPRINGLOCK_HELMET.get());
				tabData.m_246326_(MimicModItems.BUB_SPRINGLOCK_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.BUB_SPRINGLOCK_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.BUB_SPRINGLOCK_BOOTS.get());
				tabData.m_246326_(MimicModItems.MONTY_SPRINGLOCK_HELMET.get());
				tabData.m_246326_(MimicModItems.MONTY_SPRINGLOCK_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.MONTY_SPRINGLOCK_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.MONTY_SPRINGLOCK_BOOTS.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_FREDBEAR_HELMET.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_FREDBEAR_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_FREDBEAR_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_FREDBEAR_BOOTS.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_SPRING_HELMET.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_SPRING_CHESTPLATE.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_SPRING_LEGGINGS.get());
				tabData.m_246326_(MimicModItems.PROTOTYPE_SPRING_BOOTS.get());
				// EDWIN's egg comes after the armor, not with the other spawn eggs, so it shows
				// apart from them.
				tabData.m_246326_(MimicModItems.EDWIN_SPAWN_EGG.get());
				// Blocks are passed through the value their m_5456_ returns rather than as blocks.
				tabData.m_246326_(MimicModBlocks.UPGRADER.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE.get().m_5456_());

				tabData.m_246326_(MimicModBlocks.REACTIVE_SECURITY.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE_REPAIR.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE_CREATOR.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE_ADMIN.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE_EXECUTIVE.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.REACTIVE_GLITCHED.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.LOCKER.get().m_5456_());
				tabData.m_246326_(MimicModBlocks.LOCKER_DOWN.get().m_5456_());
			})

					.m_257652_());

	/**
	 * Runs once for each tab being built; the key check keeps the FREDBEAR egg in the tab named by
	 * CreativeModeTabs.f_256731_ only.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(MimicModItems.FREDBEAR_SPAWN_EGG.get());
		}
	}
}
