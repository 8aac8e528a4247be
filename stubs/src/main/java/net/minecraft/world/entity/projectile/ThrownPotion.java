// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownPotion (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A thrown potion: breaks on whatever it hits (its contents are not modelled: no effects spread). */
public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}

	@Override
	protected float m_7139_() {
		return 0.05F;
	}
}
