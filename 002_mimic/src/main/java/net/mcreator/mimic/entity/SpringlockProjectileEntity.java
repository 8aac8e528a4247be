package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Arrow-based projectile that removes itself once the f_36703_ flag is set, and always returns the
 * same constant stack from m_7941_.
 */
public class SpringlockProjectileEntity extends AbstractArrow {
	/**
	 * Client-side constructor for the spawn message. The packet is ignored and the type comes from
	 * the registry entry.
	 */
	public SpringlockProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MimicModEntities.SPRINGLOCK_PROJECTILE.get(), world);
	}

	public SpringlockProjectileEntity(EntityType<? extends SpringlockProjectileEntity> type, Level world) {
		super(type, world);
	}

	public SpringlockProjectileEntity(EntityType<? extends SpringlockProjectileEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Checked after super, so the flag already reflects this tick's update.
		if (this.f_36703_)
			this.m_146870_();
	}

	/**
	 * Builds the projectile from the shooter, aims it along m_20252_(1), sets its damage, adds it
	 * to the world and plays the shot sound.
	 */
	public static SpringlockProjectileEntity shoot(Level world, LivingEntity entity, float power, double damage) {
		SpringlockProjectileEntity entityarrow = new SpringlockProjectileEntity(MimicModEntities.SPRINGLOCK_PROJECTILE.get(), entity, world);
		Vec3 look = entity.m_20252_(1);
		// The speed factor is power * 2, so power 1 gives 2. The last argument is 0.
		entityarrow.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, power * 2, 0);
		entityarrow.m_36781_(damage);
		world.m_7967_(entityarrow);
		// Pitch is 1 / (r * 0.5 + 1) + power / 2 for the random float r. With r = 0 and power 1
		// that is 1 + 0.5 = 1.5. The id has no namespace, so it resolves under "minecraft".
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.PLAYERS, 1, 1f / (world.m_213780_().m_188501_() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
}
