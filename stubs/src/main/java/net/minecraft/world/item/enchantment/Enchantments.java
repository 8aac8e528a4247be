// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments (1.20.1): not the game.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44977_ = new Enchantment("minecraft:sharpness");
	public static final Enchantment f_44984_ = new Enchantment("minecraft:efficiency");
	public static final Enchantment BLOCK_EFFICIENCY = f_44984_;
}
