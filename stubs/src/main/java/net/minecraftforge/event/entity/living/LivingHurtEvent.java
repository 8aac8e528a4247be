// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHurtEvent (1.20.1): not the game.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted before damage is applied; canceled, no damage is taken. The amount may be changed. */
@Cancelable
public class LivingHurtEvent extends LivingEvent {
	private final DamageSource source;
	private float amount;

	public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
		super(entity);
		this.source = source;
		this.amount = amount;
	}

	public DamageSource getSource() {
		return source;
	}

	/**
	 * No setAmount here, unlike Forge's event.
	 */
	public float getAmount() {
		return amount;
	}
}
