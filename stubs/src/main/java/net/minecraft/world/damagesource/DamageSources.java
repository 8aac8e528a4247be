// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (1.20.1): not the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes damage sources; reached through Level.damageSources() and Entity.damageSources(). */
public class DamageSources {
	/**
	 * This is built without the registry access the game's constructor takes.
	 */
	private final DamageSource generic = new DamageSource(DamageTypes.f_268433_);
	private final DamageSource fall = new DamageSource(DamageTypes.f_268671_);
	private final DamageSource onFire = new DamageSource(DamageTypes.f_268468_);
	private final DamageSource lightningBolt = new DamageSource(DamageTypes.f_268450_);
	private final DamageSource outOfWorld = new DamageSource(DamageTypes.f_268724_);
	private final DamageSource genericKill = new DamageSource(DamageTypes.f_286979_);

	public DamageSource m_269264_() { return generic; }
	public DamageSource m_268989_() { return fall; }
	public DamageSource m_269387_() { return onFire; }
	public DamageSource m_269548_() { return lightningBolt; }
	public DamageSource m_269341_() { return outOfWorld; }
	public DamageSource m_287172_() { return genericKill; }

	/** thrown(projectile, thrower) */
	public DamageSource m_269390_(Entity projectile, Entity thrower) {
		return new DamageSource(DamageTypes.f_268661_, projectile, thrower);
	}

	/** arrow(arrow, shooter) */
	public DamageSource m_269418_(Entity arrow, Entity shooter) {
		return new DamageSource(DamageTypes.f_268739_, arrow, shooter);
	}

	/** mobAttack */
	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(DamageTypes.f_268566_, mob);
	}

	/** playerAttack */
	public DamageSource m_269075_(Player player) {
		return new DamageSource(DamageTypes.f_268464_, player);
	}
}
