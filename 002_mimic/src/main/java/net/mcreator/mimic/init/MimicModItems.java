/*
 * Builds the mod's item registry in the "mimic" namespace and binds each item to it as a static
 * field. The items are spawn eggs tied to entity types from MimicModEntities, single items and
 * four-piece armor sets built by their own classes, and block items wrapping blocks from
 * MimicModBlocks. Each field holds a RegistryObject whose supplier does not run when the class
 * loads. Forge calls it only after REGISTRY has been attached to the mod event bus and the item
 * registry event fires, and calling get() on a field before then throws. The private block helpers
 * give each block item the same id as its block.
 */
package net.mcreator.mimic.init;

import net.mcreator.mimic.item.BubSpringlockItem;
import net.mcreator.mimic.item.CaptainSpringlocksItem;
import net.mcreator.mimic.item.CupcakeItem;
import net.mcreator.mimic.item.DataDiverItem;
import net.mcreator.mimic.item.MontySpringlockItem;
import net.mcreator.mimic.item.PrototypeFredbearItem;
import net.mcreator.mimic.item.PrototypeSpringItem;
import net.mcreator.mimic.item.SpringlockGunItem;
import net.mcreator.mimic.item.TigerArmorItem;
import net.mcreator.mimic.item.TigerPlushieItem;
import net.mcreator.mimic.item.WelcomItem;
import net.mcreator.mimic.item.WhyItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields and is never instantiated; the first use of the class runs every
 * register call below, in field order.
 */
public class MimicModItems {
	/**
	 * This must stay the first field, because static initializers run top to bottom and every
	 * later field, including those built through block(...), calls REGISTRY.register; declaring it
	 * further down would make those calls hit a null REGISTRY. Each name given to register becomes
	 * an id in this namespace, so "cupcake" becomes mimic:cupcake, and names must not repeat.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mimic");
	/**
	 * ForgeSpawnEggItem takes the entity's RegistryObject as a supplier, so the egg can be built
	 * before the entity type itself is resolved. The two ints are the egg's base and spot colours
	 * as packed ARGB values written as signed ints: -1 is 0xFFFFFFFF, plain white, and -3355393 is
	 * 0xFFCCCCFF, RGB CCCCFF, a pale lavender.
	 */
	public static final RegistryObject<Item> TIGER_ROCK_SPAWN_EGG = REGISTRY.register("tiger_rock_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.TIGER_ROCK, -1, -3355393, new Item.Properties()));
	/**
	 * Another worked colour: adding 2^32 to a negative value gives its hex form, so -10066330 is
	 * 0xFF666666, mid grey, and -26317 is 0xFFFF9933, orange.
	 */
	public static final RegistryObject<Item> M_2_SPAWN_EGG = REGISTRY.register("m_2_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.M_2, -10066330, -26317, new Item.Properties()));
	public static final RegistryObject<Item> PARTY_CHICA_SPAWN_EGG = REGISTRY.register("party_chica_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.PARTY_CHICA, -256, -26317, new Item.Properties()));
	public static final RegistryObject<Item> DAVID_SPAWN_EGG = REGISTRY.register("david_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.DAVID, -10066330, -13369345, new Item.Properties()));
	/**
	 * No Item.Properties are passed here; whatever the item needs is decided inside
	 * TigerPlushieItem, and only its registry name is fixed in this file.
	 */
	public static final RegistryObject<Item> TIGER_PLUSHIE = REGISTRY.register("tiger_plushie", () -> new TigerPlushieItem());
	public static final RegistryObject<Item> CUPCAKE = REGISTRY.register("cupcake", () -> new CupcakeItem());
	public static final RegistryObject<Item> CUPCAKE_ANIMATRONIC_SPAWN_EGG = REGISTRY.register("cupcake_animatronic_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.CUPCAKE_ANIMATRONIC, -65281, -13261, new Item.Properties()));
	/**
	 * The four pieces of a set come from nested classes of one armor class and are registered as
	 * four separate items, each with its own slot suffix: _helmet, _chestplate, _leggings or
	 * _boots.
	 */
	public static final RegistryObject<Item> TIGER_ARMOR_HELMET = REGISTRY.register("tiger_armor_helmet", () -> new TigerArmorItem.Helmet());
	public static final RegistryObject<Item> TIGER_ARMOR_CHESTPLATE = REGISTRY.register("tiger_armor_chestplate", () -> new TigerArmorItem.Chestplate());
	public static final RegistryObject<Item> TIGER_ARMOR_LEGGINGS = REGISTRY.register("tiger_armor_leggings", () -> new TigerArmorItem.Leggings());
	public static final RegistryObject<Item> TIGER_ARMOR_BOOTS = REGISTRY.register("tiger_armor_boots", () -> new TigerArmorItem.Boots());
	public static final RegistryObject<Item> F_10_N_4_SPAWN_EGG = REGISTRY.register("f_10_n_4_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.F_10_N_4, -16777216, -13369549, new Item.Properties()));
	public static final RegistryObject<Item> JACKIE_SPAWN_EGG = REGISTRY.register("jackie_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.JACKIE, -1, -65536, new Item.Properties()));
	public static final RegistryObject<Item> M_2RND_SPAWN_EGG = REGISTRY.register("m_2rnd_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.M_2RND, -6710887, -13210, new Item.Properties()));
	public static final RegistryObject<Item> FOXY_PUPPET_SPAWN_EGG = REGISTRY.register("foxy_puppet_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.FOXY_PUPPET, -6750208, -6724096, new Item.Properties()));
	public static final RegistryObject<Item> MR_HELPFUL_SPAWN_EGG = REGISTRY.register("mr_helpful_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.MR_HELPFUL, -1, -26317, new Item.Properties()));
	public static final RegistryObject<Item> MS_HELPFUL_SPAWN_EGG = REGISTRY.register("ms_helpful_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.MS_HELPFUL, -1, -6750055, new Item.Properties()));
	public static final RegistryObject<Item> CAPTAIN_SPRINGLOCKS_HELMET = REGISTRY.register("captain_springlocks_helmet", () -> new CaptainSpringlocksItem.Helmet());
	public static final RegistryObject<Item> CAPTAIN_SPRINGLOCKS_CHESTPLATE = REGISTRY.register("captain_springlocks_chestplate",
			() -> new CaptainSpringlocksItem.Chestplate());
	public static final RegistryObject<Item> CAPTAIN_SPRINGLOCKS_LEGGINGS = REGISTRY.register("captain_springlocks_leggings",
			() -> new CaptainSpringlocksItem.Leggings());
	public static final RegistryObject<Item> CAPTAIN_SPRINGLOCKS_BOOTS = REGISTRY.register("captain_springlocks_boots",
			() -> new CaptainSpringlocksItem.Boots());
	public static final RegistryObject<Item> DOLLIE_SPAWN_EGG = REGISTRY.register("dollie_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.DOLLIE, -1, -6684724, new Item.Properties()));
	public static final RegistryObject<Item> SPRINGLOCK_GUN = REGISTRY.register("springlock_gun", () -> new SpringlockGunItem());
	public static final RegistryObject<Item> DIGITYPER_SPAWN_EGG = REGISTRY.register("digityper_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.DIGITYPER, -3355444, -6710887, new Item.Properties()));
	public static final RegistryObject<Item> MYCELLIUM_MAN_SPAWN_EGG = REGISTRY.register("mycellium_man_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.MYCELLIUM_MAN, -256, -16724788, new Item.Properties()));
	public static final RegistryObject<Item> ELEPHANT_SPAWN_EGG = REGISTRY.register("elephant_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.ELEPHANT, -13421569, -3355393, new Item.Properties()));
	public static final RegistryObject<Item> SHARPAY_SPAWN_EGG = REGISTRY.register("sharpay_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.SHARPAY, -1, -39169, new Item.Properties()));
	public static final RegistryObject<Item> SWING_BEE_SPAWN_EGG = REGISTRY.register("swing_bee_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.SWING_BEE, -6737152, -26368, new Item.Properties()));
	public static final RegistryObject<Item> HUDGIE_SPAWN_EGG = REGISTRY.register("hudgie_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.HUDGIE, -13434778, -1, new Item.Properties()));
	public static final RegistryObject<Item> LION_SPAWN_EGG = REGISTRY.register("lion_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.LION, -13210, -16724788, new Item.Properties()));
	public static final RegistryObject<Item> JEST_SPAWN_EGG = REGISTRY.register("jest_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.JEST, -13312, -3407668, new Item.Properties()));
	public static final RegistryObject<Item> LEMUR_SPAWN_EGG = REGISTRY.register("lemur_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.LEMUR, -16737844, -3368704, new Item.Properties()));
	public static final RegistryObject<Item> PUPPY_SPAWN_EGG = REGISTRY.register("puppy_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.PUPPY, -26368, -6749953, new Item.Properties()));
	public static final RegistryObject<Item> PENGUIN_SPAWN_EGG = REGISTRY.register("penguin_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.PENGUIN, -16763956, -52225, new Item.Properties()));
	public static final RegistryObject<Item> BUB_SPRINGLOCK_HELMET = REGISTRY.register("bub_springlock_helmet", () -> new BubSpringlockItem.Helmet());
	public static final RegistryObject<Item> BUB_SPRINGLOCK_CHESTPLATE = REGISTRY.register("bub_springlock_chestplate", () -> new BubSpringlockItem.Chestplate());
	public static final RegistryObject<Item> BUB_SPRINGLOCK_LEGGINGS = REGISTRY.register("bub_springlock_leggings", () -> new BubSpringlockItem.Leggings());
	public static final RegistryObject<Item> BUB_SPRINGLOCK_BOOTS = REGISTRY.register("bub_springlock_boots", () -> new BubSpringlockItem.Boots());
	public static final RegistryObject<Item> MONTY_SPRINGLOCK_HELMET = REGISTRY.register("monty_springlock_helmet", () -> new MontySpringlockItem.Helmet());
	public static final RegistryObject<Item> MONTY_SPRINGLOCK_CHESTPLATE = REGISTRY.register("monty_springlock_chestplate", () -> new MontySpringlockItem.Chestplate());
	public static final RegistryObject<Item> MONTY_SPRINGLOCK_LEGGINGS = REGISTRY.register("monty_springlock_leggings", () -> new MontySpringlockItem.Leggings());
	public static final RegistryObject<Item> MONTY_SPRINGLOCK_BOOTS = REGISTRY.register("monty_springlock_boots", () -> new MontySpringlockItem.Boots());
	public static final RegistryObject<Item> PROTOTYPE_FREDBEAR_HELMET = REGISTRY.register("prototype_fredbear_helmet", () -> new PrototypeFredbearItem.Helmet());
	public static final RegistryObject<Item> PROTOTYPE_FREDBEAR_CHESTPLATE = REGISTRY.register("prototype_fredbear_chestplate",
			() -> new PrototypeFredbearItem.Chestplate());
	public static final RegistryObject<Item> PROTOTYPE_FREDBEAR_LEGGINGS = REGISTRY.register("prototype_fredbear_leggings", () -> new PrototypeFredbearItem.Leggings());
	public static final RegistryObject<Item> PROTOTYPE_FREDBEAR_BOOTS = REGISTRY.register("prototype_fredbear_boots", () -> new PrototypeFredbearItem.Boots());
	public static final RegistryObject<Item> PROTOTYPE_SPRING_HELMET = REGISTRY.register("prototype_spring_helmet", () -> new PrototypeSpringItem.Helmet());
	public static final RegistryObject<Item> PROTOTYPE_SPRING_CHESTPLATE = REGISTRY.register("prototype_spring_chestplate", () -> new PrototypeSpringItem.Chestplate());
	public static final RegistryObject<Item> PROTOTYPE_SPRING_LEGGINGS = REGISTRY.register("prototype_spring_leggings", () -> new PrototypeSpringItem.Leggings());
	public static final RegistryObject<Item> PROTOTYPE_SPRING_BOOTS = REGISTRY.register("prototype_spring_boots", () -> new PrototypeSpringItem.Boots());
	public static final RegistryObject<Item> EDWIN_SPAWN_EGG = REGISTRY.register("edwin_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.EDWIN, -3355393, -26317, new Item.Properties()));
	public static final RegistryObject<Item> DATA_DIVER = REGISTRY.register("data_diver", () -> new DataDiverItem());
	/**
	 * Block items go through block(...), which takes the name from the block's id instead of a
	 * string literal, so renaming a block in MimicModBlocks also renames its item. These fields
	 * need REGISTRY to exist but not the block itself, since the block is only fetched inside the
	 * supplier.
	 */
	public static final RegistryObject<Item> UPGRADER = block(MimicModBlocks.UPGRADER);
	public static final RegistryObject<Item> REACTIVE = block(MimicModBlocks.REACTIVE);
	public static final RegistryObject<Item> REACTIVE_SECURITY = block(MimicModBlocks.REACTIVE_SECURITY);
	public static final RegistryObject<Item> REACTIVE_REPAIR = block(MimicModBlocks.REACTIVE_REPAIR);
	public static final RegistryObject<Item> REACTIVE_CREATOR = block(MimicModBlocks.REACTIVE_CREATOR);
	public static final RegistryObject<Item> REACTIVE_ADMIN = block(MimicModBlocks.REACTIVE_ADMIN);
	public static final RegistryObject<Item> REACTIVE_EXECUTIVE = block(MimicModBlocks.REACTIVE_EXECUTIVE);
	/**
	 * With both colours set to -1, the egg is drawn all white, base and spots alike.
	 */
	public static final RegistryObject<Item> BIG_TOP_SPAWN_EGG = REGISTRY.register("big_top_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.BIG_TOP, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> REACTIVE_GLITCHED = block(MimicModBlocks.REACTIVE_GLITCHED);
	public static final RegistryObject<Item> MOON_SPAWN_EGG = REGISTRY.register("moon_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.MOON, -16777114, -52, new Item.Properties()));
	public static final RegistryObject<Item> FREDBEAR_SPAWN_EGG = REGISTRY.register("fredbear_spawn_egg",
			() -> new ForgeSpawnEggItem(MimicModEntities.FREDBEAR, -256, -6750055, new Item.Properties()));
	public static final RegistryObject<Item> LOCKER = block(MimicModBlocks.LOCKER);
	public static final RegistryObject<Item> LOCKER_DOWN = block(MimicModBlocks.LOCKER_DOWN);

	/**
	 * The mimic and herobrine eggs also use -1 for both colours, so they look the same as each
	 * other and as the big top egg.
	 */
	public static final RegistryObject<Item> MIMIC_SPAWN_EGG = REGISTRY.register("mimic_spawn_egg", () -> new ForgeSpawnEggItem(MimicModEntities.MIMIC, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_SPAWN_EGG = REGISTRY.register("herobrine_spawn_egg", () -> new ForgeSpawnEggItem(MimicModEntities.HEROBRINE, -1, -1, new Item.Properties()));

	/**
	 * WhyItem::new is itself the supplier, the same as () -> new WhyItem(), and needs a
	 * constructor with no parameters.
	 */
	public static final RegistryObject<Item> WHY = REGISTRY.register("why", WhyItem::new);
	public static final RegistryObject<Item> WELCOM = REGISTRY.register("welcom", WelcomItem::new);

	/**
	 * Shorthand for block items with default behaviour; a fresh Item.Properties is made on each
	 * call, so no two block items share one properties object.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers one BlockItem per call with the given properties, and returns the RegistryObject
	 * so the caller can keep it as a field.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// The registry name comes from block.getId(), which a RegistryObject knows as soon as it
		// is created. block.get() is called only inside the supplier, after Forge has filled the
		// block registry, which it does before the item registry. Called outside the supplier, it
		// would fail whenever this class loads before blocks are registered. The captured
		// properties object is handed to the BlockItem unchanged.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
