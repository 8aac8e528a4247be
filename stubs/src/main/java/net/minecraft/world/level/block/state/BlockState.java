// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (1.20.1): not the game.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }

	public Block m_60734_() { return f_61112_; }
	public Block getBlock() { return m_60734_(); }
	public boolean m_60713_(Block b) { return f_61112_ == b; }
	public boolean is(Block b) { return m_60713_(b); }
	public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, f_61112_); }
	public boolean is(TagKey<Block> tag) { return m_204336_(tag); }
	public boolean m_60795_() { return f_61112_.f_60439_.isAir; }
	public boolean m_280296_() { return f_61112_.f_60439_.hasCollision && !f_61112_.f_60439_.isAir; }
	public boolean m_60796_(BlockGetter level, BlockPos pos) { return f_61112_.f_60439_.hasCollision && f_61112_.f_60439_.canOcclude; }
	public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.f_60439_.destroyTime; }
	public float getDestroySpeed(BlockGetter level, BlockPos pos) { return m_60800_(level, pos); }
	public <T extends Comparable<T>> T getValue(Property<T> p) { return m_61143_(p); }
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) { return m_61124_(p, v); }
	public BlockState m_60717_(Rotation r) { return f_61112_.m_6843_(this, r); }

	public int m_60791_() { return f_61112_.f_60439_.lightEmission.applyAsInt(this); }
	public int m_60739_(BlockGetter level, BlockPos pos) { return f_61112_.m_7753_(this, level, pos); }
	public boolean m_60803_() { return f_61112_.m_7899_(this); }
	public int m_60746_(BlockGetter level, BlockPos pos, Direction d) { return f_61112_.m_6378_(this, level, pos, d); }
	public FluidState m_60819_() { return f_61112_.f_60439_.fluid; }
	/** Stand-in: whether an entity is stopped by this block (used for the motion-blocking heightmaps). */
	public boolean blocksMotion() { return f_61112_.f_60439_.hasCollision; }
}
