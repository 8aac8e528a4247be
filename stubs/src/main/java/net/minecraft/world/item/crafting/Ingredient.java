// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient (1.20.1): not the game.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemStack::new).toList());
	}

	public static Ingredient m_151265_() {
		return f_43901_;
	}

	public boolean test(ItemStack stack) {
		return items.stream().anyMatch(i -> i.m_150930_(stack.m_41720_()));
	}
}
