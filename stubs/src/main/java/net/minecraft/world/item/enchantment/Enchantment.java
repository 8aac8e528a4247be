// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (1.20.1): not the game.
package net.minecraft.world.item.enchantment;

public class Enchantment {
	// Stand-in: the id under which a stack's tag keeps this enchantment's level.
	public final String id;

	public Enchantment(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
