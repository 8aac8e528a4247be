/*
 * Item type using default properties, with no overridden methods or extra state.
 */
package net.mcreator.mimic.item;

import net.minecraft.world.item.Item;

public class WhyItem extends Item {
	public WhyItem() {
		super(new Item.Properties());
	}
}
