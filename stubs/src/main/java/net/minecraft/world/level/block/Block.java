// Stand-in for Minecraft's net.minecraft.world.level.block.Block (1.20.1): not the game.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	public final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.create(BlockState::new);
		m_49959_(f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) { defaultState = state; }
	public final BlockState m_49966_() { return defaultState; }
	public final BlockState defaultBlockState() { return m_49966_(); }

	public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

	/** The item registered under the block's own id, or air when there is none. */
	@Override public Item m_5456_() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		// Matched by shared id here; the game instead maps each block to the item that places it.
		Item item = id == null || !ForgeRegistries.ITEMS.containsKey(id) ? null : ForgeRegistries.ITEMS.getValue(id);
		return item == null ? Items.f_41852_ : item;
	}

	@Override public String toString() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		// Gives the bare id, where the game wraps it as Block{id}.
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
