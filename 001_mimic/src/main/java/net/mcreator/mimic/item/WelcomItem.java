/*
 * Plain item type built from default item properties, adding no behavior of its own.
 */
package net.mcreator.mimic.item;

import net.minecraft.world.item.Item;

public class WelcomItem extends Item {
	public WelcomItem() {
		super(new Item.Properties());
	}
}
