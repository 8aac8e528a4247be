// Stand-in for Minecraft's net.minecraft.tags.BlockTags (1.20.1): not the game.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
	/** Which registered blocks (by id) are in which tag: a plain table for the stand-in's vanilla blocks. */
	private static final Map<TagKey<Block>, Set<String>> MEMBERS = new HashMap<>();

	/**
	 * Each tag here has a few fixed blocks, while the game loads its tags from data packs with
	 * many more members.
	 */
	public static final TagKey<Block> f_13035_ = tag("leaves", "oak_leaves");
	public static final TagKey<Block> f_13041_ = tag("flowers", "dandelion");
	public static final TagKey<Block> f_13061_ = tag("base_stone_overworld", "stone");
	public static final TagKey<Block> f_13090_ = tag("planks", "oak_planks");
	public static final TagKey<Block> f_13105_ = tag("logs_that_burn", "oak_log");
	public static final TagKey<Block> f_13106_ = tag("logs", "oak_log");
	public static final TagKey<Block> f_144266_ = tag("stone_ore_replaceables", "stone");
	public static final TagKey<Block> f_144280_ = tag("mineable/axe", "oak_log", "oak_planks", "oak_sign");
	public static final TagKey<Block> f_144281_ = tag("mineable/hoe", "oak_leaves");
	public static final TagKey<Block> f_144282_ = tag("mineable/pickaxe", "stone", "cobblestone", "netherrack", "gold_block");
	public static final TagKey<Block> f_144283_ = tag("mineable/shovel", "dirt", "grass_block", "soul_soil", "snow");
	public static final TagKey<Block> MINEABLE_WITH_AXE = f_144280_;
	public static final TagKey<Block> MINEABLE_WITH_HOE = f_144281_;
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = f_144282_;
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = f_144283_;

	private static TagKey<Block> tag(String name, String... blocks) {
		TagKey<Block> key = new TagKey<>(new ResourceLocation("minecraft", name));
		Set<String> ids = new java.util.HashSet<>();
		for (String b : blocks) ids.add("minecraft:" + b);
		MEMBERS.put(key, ids);
		return key;
	}

	/** Stand-in: whether the block is in the tag. */
	public static boolean contains(TagKey<Block> tag, Block block) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
		Set<String> ids = MEMBERS.get(tag);
		return id != null && ids != null && ids.contains(id.toString());
	}
}
