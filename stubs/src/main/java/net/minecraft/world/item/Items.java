// Stand-in for Minecraft's net.minecraft.world.item.Items (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = item("air", new Item(new Item.Properties()));
	public static final Item TORCH = block("torch", Blocks.f_50081_);
	public static final Item f_41978_ = block("redstone_torch", Blocks.f_50174_);
	public static final Item f_42048_ = block("netherrack", Blocks.f_50134_);
	public static final Item f_41912_ = block("gold_block", Blocks.f_50074_);
	/**
	 * Glass, sunflower, white glazed terracotta and redstone are plain Items here, so they place
	 * nothing; in the game they are block items.
	 */
	public static final Item f_41904_ = item("glass", new Item(new Item.Properties()));
	public static final Item f_42206_ = item("sunflower", new Item(new Item.Properties()));
	public static final Item f_42230_ = item("white_glazed_terracotta", new Item(new Item.Properties()));
	/**
	 * The game also makes the netherite tools and the netherite ingot fire resistant.
	 */
	public static final Item f_42393_ = item("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties()));
	public static final Item f_42394_ = item("netherite_shovel", new ShovelItem(Tiers.NETHERITE, 1.5F, -3.0F, new Item.Properties()));
	public static final Item f_42395_ = item("netherite_pickaxe", new PickaxeItem(Tiers.NETHERITE, 1, -2.8F, new Item.Properties()));
	public static final Item f_42396_ = item("netherite_axe", new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F, new Item.Properties()));
	public static final Item f_42397_ = item("netherite_hoe", new HoeItem(Tiers.NETHERITE, -4, 0.0F, new Item.Properties()));
	public static final Item f_42430_ = item("golden_sword", new SwordItem(Tiers.GOLD, 3, -2.4F, new Item.Properties()));
	public static final Item f_42403_ = item("gunpowder", new Item(new Item.Properties()));
	/**
	 * Flint and steel, snowball, egg, bow and trident are plain Items here, without the use
	 * behaviour of the game's own item classes.
	 */
	public static final Item f_42409_ = item("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
	public static final Item f_42415_ = item("diamond", new Item(new Item.Properties()));
	public static final Item f_42418_ = item("netherite_ingot", new Item(new Item.Properties()));
	/**
	 * Neither apple has food properties here, unlike the game.
	 */
	public static final Item f_42436_ = item("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
	public static final Item f_42437_ = item("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
	public static final Item f_42451_ = item("redstone", new Item(new Item.Properties()));
	public static final Item f_42452_ = item("snowball", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42521_ = item("egg", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42476_ = item("golden_helmet", new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final Item f_42477_ = item("golden_chestplate", new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Item f_42478_ = item("golden_leggings", new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Item f_42479_ = item("golden_boots", new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final Item f_42740_ = item("shield", new Item(new Item.Properties().m_41503_(336)) {
		@Override
		public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
			player.m_6672_(hand);
			return InteractionResultHolder.m_19096_(player.m_21120_(hand));
		}
	});
	public static final Item f_42747_ = item("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42411_ = item("bow", new Item(new Item.Properties().m_41503_(384)));
	public static final Item f_42713_ = item("trident", new Item(new Item.Properties().m_41503_(250)));
	public static final Item NETHERITE_AXE = f_42396_;
	public static final Item NETHERITE_HOE = f_42397_;
	public static final Item NETHERITE_PICKAXE = f_42395_;
	public static final Item NETHERITE_SHOVEL = f_42394_;
	public static final Item TOTEM_OF_UNDYING = f_42747_;

	private static Item block(String id, Block block) {
		return item(id, new BlockItem(block, new Item.Properties()));
	}

	private static Item item(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
		return item;
	}
}
