// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials (1.20.1): not the game.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
	/**
	 * Only gold; its enchantability, sound and repair item are left unset.
	 */
	GOLD("gold", 7, new int[] {1, 3, 5, 2});

	private final String name;
	private final int durability;
	private final int[] defense; // by type: boots, leggings, chestplate, helmet

	ArmorMaterials(String name, int durability, int[] defense) {
		this.name = name;
		this.durability = durability;
		this.defense = defense;
	}

	public int m_266425_(ArmorItem.Type type) {
		return durability * new int[] {11, 16, 15, 13}[type.ordinal()];
	}

	public int m_7366_(ArmorItem.Type type) {
		return defense[3 - type.ordinal()];
	}

	public String m_6082_() {
		return name;
	}
}
