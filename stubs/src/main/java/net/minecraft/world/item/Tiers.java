// Stand-in for Minecraft's net.minecraft.world.item.Tiers (1.20.1): not the game.
package net.minecraft.world.item;

public enum Tiers implements Tier {
	GOLD(0, 32, 12.0F, 0.0F), NETHERITE(4, 2031, 9.0F, 4.0F);

	private final int level, uses;
	private final float speed, damage;

	Tiers(int level, int uses, float speed, float damage) {
		this.level = level;
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
	}

	public int m_6609_() {
		return uses;
	}

	public float m_6624_() {
		return speed;
	}

	public float m_6631_() {
		return damage;
	}
}
