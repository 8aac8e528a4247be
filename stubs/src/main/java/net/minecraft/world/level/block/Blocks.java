// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the flat world use, registered under their minecraft: ids. */
public class Blocks {
	public static final Block f_50016_ = reg("air", new Block(p().air()));
	public static final Block STONE = reg("stone", new Block(p().m_60913_(1.5f, 6f)));
	public static final Block GRASS_BLOCK = reg("grass_block", new Block(p().m_60978_(0.6f)));
	public static final Block DIRT = reg("dirt", new Block(p().m_60978_(0.5f)));
	public static final Block COBBLESTONE = reg("cobblestone", new Block(p().m_60913_(2f, 6f)));
	public static final Block OAK_PLANKS = reg("oak_planks", new Block(p().m_60913_(2f, 3f)));
	public static final Block f_50752_ = reg("bedrock", new Block(p().m_60913_(-1f, 3600000f)));
	public static final Block f_49990_ = reg("water", new Block(p().liquid(FluidState.WATER).m_60978_(100f)));
	public static final Block f_49991_ = reg("lava", new Block(p().liquid(FluidState.LAVA).m_60978_(100f).m_60953_(s -> 15)));
	public static final Block OAK_LOG = reg("oak_log", new Block(p().m_60978_(2f)));
	public static final Block OAK_LEAVES = reg("oak_leaves", new Block(p().m_60978_(0.2f).m_60955_()));
	public static final Block f_50034_ = reg("grass", plant());
	public static final Block f_50035_ = reg("fern", plant());
	/**
	 * Replaceable here, unlike the game's dandelion, which a placed block does not replace.
	 */
	public static final Block DANDELION = reg("dandelion", plant());
	public static final Block f_50074_ = reg("gold_block", new Block(p().m_60913_(3f, 6f)));
	public static final Block f_50081_ = reg("torch", new Block(p().m_60910_().m_60966_().m_60953_(s -> 14)));
	public static final Block f_50082_ = reg("wall_torch", wallTorch(14));
	public static final Block f_50083_ = reg("fire", new Block(p().m_60910_().m_60966_().replaceable().m_60953_(s -> 15)));
	public static final Block f_50084_ = reg("soul_fire", new Block(p().m_60910_().m_60966_().replaceable().m_60953_(s -> 10)));
	public static final Block f_50095_ = reg("oak_sign", new SignBlock(p().m_60910_().m_60978_(1f)));
	/**
	 * Both redstone torches always give light 7 here; the game's have a lit state and give 7 only
	 * while lit.
	 */
	public static final Block f_50174_ = reg("redstone_torch", new Block(p().m_60910_().m_60966_().m_60953_(s -> 7)));
	public static final Block f_50123_ = reg("redstone_wall_torch", wallTorch(7));
	public static final Block f_50125_ = reg("snow", new Block(p().m_60978_(0.1f).m_60955_().replaceable()));
	public static final Block f_50134_ = reg("netherrack", new Block(p().m_60978_(0.4f)));
	public static final Block f_50136_ = reg("soul_soil", new Block(p().m_60978_(0.5f)));
	public static final Block GLOWSTONE = reg("glowstone", new Block(p().m_60978_(0.3f).m_60953_(s -> 15)));
	public static final Block f_50257_ = reg("end_portal", new Block(p().m_60910_().m_60913_(-1f, 3600000f).m_60953_(s -> 15)));
	public static final Block f_50258_ = reg("end_portal_frame", new Block(p().m_60913_(-1f, 3600000f).m_60953_(s -> 1)));
	public static final Block f_50359_ = reg("tall_grass", plant());
	public static final Block f_50360_ = reg("large_fern", plant());
	public static final Block f_50375_ = reg("barrier", new Block(p().m_60913_(-1f, 3600000f).m_60955_()));
	public static final Block f_152480_ = reg("light", new LightBlock(p().m_60910_().replaceable().m_60913_(-1f, 3600000f)));

	public static final Block BEDROCK = f_50752_, BARRIER = f_50375_, END_PORTAL = f_50257_, END_PORTAL_FRAME = f_50258_,
			TORCH = f_50081_, WALL_TORCH = f_50082_, REDSTONE_TORCH = f_50174_, REDSTONE_WALL_TORCH = f_50123_;

	/**
	 * Nothing here sets a sound, so every block keeps the stone sound; in the game grass, dirt,
	 * wood and others have their own.
	 */
	private static Properties p() { return Properties.m_284310_(); }

	private static Block plant() { return new Block(p().m_60910_().m_60966_().replaceable()); }

	private static Block wallTorch(int light) {
		return new HorizontalDirectionalBlock(p().m_60910_().m_60966_().m_60953_(s -> light)) {};
	}

	private static Block reg(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
