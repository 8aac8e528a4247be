// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
	/**
	 * No path flattening on use here, unlike Minecraft.
	 */
	public ShovelItem(Tier tier, float damage, float attackSpeed, Item.Properties properties) {
		super(damage, attackSpeed, tier, BlockTags.f_144283_, properties);
	}
}
