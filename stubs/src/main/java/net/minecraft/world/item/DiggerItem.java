// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
	private final TagKey<Block> blocks;
	private final float attackDamage;

	/**
	 * attackSpeed is ignored, unlike Minecraft's attack modifiers.
	 */
	public DiggerItem(float damage, float attackSpeed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
		super(tier, properties);
		this.blocks = blocks;
		this.attackDamage = damage + tier.m_6631_();
	}

	public float m_41008_() {
		return attackDamage;
	}

	// Fast on the blocks of its tag, plain speed on the rest.
	@Override
	public float m_8102_(ItemStack stack, BlockState state) {
		return state.m_204336_(blocks) ? m_43314_().m_6624_() : 1.0F;
	}
}
