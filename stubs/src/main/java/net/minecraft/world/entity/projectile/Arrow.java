// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A plain arrow (no tipped effects in the stand-in; the stand-in has no arrow item to give back). */
public class Arrow extends AbstractArrow {
	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	public Arrow(Level level, LivingEntity shooter) {
		super(EntityType.f_20548_, shooter, level);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}
}
