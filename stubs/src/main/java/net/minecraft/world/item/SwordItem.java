// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (1.20.1): not the game.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
	private final float attackDamage;

	public SwordItem(Tier tier, int damage, float attackSpeed, Item.Properties properties) {
		// attackSpeed is ignored here.
		super(tier, properties);
		this.attackDamage = damage + tier.m_6631_();
	}

	public float m_43299_() {
		return attackDamage;
	}
}
