// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No log stripping here, unlike Minecraft.
 */
public class AxeItem extends DiggerItem {
	public AxeItem(Tier tier, float damage, float attackSpeed, Item.Properties properties) {
		super(damage, attackSpeed, tier, BlockTags.f_144280_, properties);
	}
}
