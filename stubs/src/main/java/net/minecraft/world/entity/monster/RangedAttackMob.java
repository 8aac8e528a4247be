// Stand-in for Minecraft's net.minecraft.world.entity.monster.RangedAttackMob (1.20.1): not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

/** A mob that attacks from afar; RangedAttackGoal calls performRangedAttack. */
public interface RangedAttackMob {
	/** performRangedAttack */
	void m_6504_(LivingEntity target, float power);
}
