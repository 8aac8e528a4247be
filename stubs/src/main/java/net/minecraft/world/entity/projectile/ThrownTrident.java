// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownTrident (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** A thrown trident: hits one entity for 8 (trident damage), then drops away and sticks where it lands. */
public class ThrownTrident extends AbstractArrow {
	private ItemStack tridentItem = ItemStack.f_41583_;
	private boolean dealtDamage;

	public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
		super(type, level);
	}

	public ThrownTrident(Level level, LivingEntity thrower, ItemStack stack) {
		super(EntityType.f_20462_, thrower, level);
		this.tridentItem = stack.m_41777_();
	}

	@Override
	protected ItemStack m_7941_() {
		return tridentItem.m_41777_();
	}

	@Override
	protected boolean m_5603_(Entity target) {
		return !dealtDamage && super.m_5603_(target);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		Entity owner = m_19749_();
		dealtDamage = true;
		// Always 8 here; the game adds the stack's enchantment damage bonus against the target,
		// and the stub has no loyalty return or channeling lightning.
		if (target.m_6469_(new DamageSource(DamageTypes.f_268714_, this, owner != null ? owner : this), 8.0F) && target instanceof LivingEntity living)
			m_7761_(living);
		m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
	}
}
