// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper (1.20.1): not the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_() || stack.m_41783_() == null)
			return 0;
		// Keyed by id here; the game scans a list.
		return stack.m_41783_().m_128469_("Enchantments").m_128451_(enchantment.id);
	}

	public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
		return m_44843_(enchantment, stack);
	}
}
