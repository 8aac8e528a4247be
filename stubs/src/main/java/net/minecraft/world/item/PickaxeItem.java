// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Tier tier, float damage, float attackSpeed, Item.Properties properties) {
		super(damage, attackSpeed, tier, BlockTags.f_144282_, properties);
	}
}
