/*
 * Hostile mob that equips itself over its first ticks, then fights a player target in melee while
 * its main hand holds an item and with alternating thrown projectiles drawn from two finite ammo
 * stacks. The server-side tick owns the fighting state. The swordBroken flag it sets is also read
 * by the melee goal's overrides: once set, melee can neither start nor continue, and the tick
 * switches to retreating from close targets. Both throw helpers aim with getPredictedTarget. A
 * static death listener calls m_146870_ on a mimic that killed a player, either directly or
 * through its projectile.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class MimicFightEntity extends Monster {
	/**
	 * Each stack starts at 16 and loses one per accepted throw; both are reset to 16 at tick 50,
	 * and once both are empty no throw happens.
	 */
	private ItemStack eggAmmo = new ItemStack(Items.f_42521_, 16);
	private ItemStack snowballAmmo = new ItemStack(Items.f_42452_, 16);
	private int throwCooldown = 0;
	private int retreatCooldown = 0;
	private boolean nextProjectileIsEgg = true;
	/**
	 * Set only to true, in the tick, and never cleared.
	 */
	private boolean swordBroken = false;

	/**
	 * Used on the Forge spawn-message path that pairs with the NetworkHooks packet from m_5654_;
	 * it reads nothing from the packet and takes the registered MIMIC_FIGHT type.
	 */
	public MimicFightEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MimicModEntities.MIMIC_FIGHT.get(), world);
	}

	public MimicFightEntity(EntityType<MimicFightEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				return !MimicFightEntity.this.swordBroken && !this.f_25540_.m_21205_().m_41619_() && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return !MimicFightEntity.this.swordBroken && !this.f_25540_.m_21205_().m_41619_() && super.m_8045_();
			}

			@Override
			protected double m_6639_(LivingEntity entity) {
				// The square of this mob's m_20205_ value plus the target's m_20205_ value; with
				// 0.6 for both, this is 0.36 + 0.6 = 0.96.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		Entity killer = event.getSource().m_7639_();
		if (killer == null) {
			return;
		}
		// Projectiles (eggs/snowballs) have the mob as their owner — check both
		if (killer instanceof Projectile projectile) {
			// An owner that is null or not a MimicFightEntity fails the instanceof test below, and
			// nothing happens.
			killer = projectile.m_19749_();
		}
		// Runs only when the mimic's f_46443_ flag is false, the same flag the tick treats as
		// client side.
		if (killer instanceof MimicFightEntity mimic && !mimic.m_9236_().f_46443_) {
			mimic.m_146870_();
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Client-side: don't run AI or equipment logic — just let vanilla handle rendering
		if (this.m_9236_().f_46443_) {
			return;
		}

		// Gradual armor equipment over time
		if (this.f_19797_ == 10) {
			this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		}
		if (this.f_19797_ == 20) {
			this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
		}
		if (this.f_19797_ == 30) {
			this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
		}
		if (this.f_19797_ == 40) {
			this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
		}
		// Give main hand and off hand items and refill ammo
		if (this.f_19797_ == 50) {
			this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42430_));
			this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));
			this.eggAmmo = new ItemStack(Items.f_42521_, 16);
			this.snowballAmmo = new ItemStack(Items.f_42452_, 16);
		}

		// --- Combat logic ---

		// Mark the sword as broken once the main hand is empty
		if (this.f_19797_ >= 50 && !this.swordBroken) {
			ItemStack mainHand = this.m_21205_();
			if (mainHand.m_41619_()) {
				this.swordBroken = true;
				this.m_21573_().m_26573_();
				this.m_21561_(false);
			}
		}

		// Both cooldowns count down only while a live Player is the target; otherwise they keep
		// their values.
		if (this.m_5448_() instanceof Player target && this.m_5448_().m_6084_()) {
			double distance = this.m_20280_(target);

			if (this.throwCooldown > 0) {
				this.throwCooldown--;
			}
			if (this.retreatCooldown > 0) {
				this.retreatCooldown--;
			}

			// --- Alternating ranged attack: egg / snowball every second ---
			if (distance > 4 && distance <= 256 && this.throwCooldown <= 0) {
				boolean pelted = false;
				// The first two branches follow the alternation; the last two fall back to
				// whichever stack still has ammo. For example, nextProjectileIsEgg true with
				// eggAmmo empty throws a snowball and flips the flag to false, so snowballs
				// continue.
				if (this.nextProjectileIsEgg && !this.eggAmmo.m_41619_()) {
					pelted = throwEgg(target);
					if (pelted) this.eggAmmo.m_41774_(1);
				} else if (!this.nextProjectileIsEgg && !this.snowballAmmo.m_41619_()) {
					pelted = throwSnowball(target);
					if (pelted) this.snowballAmmo.m_41774_(1);
				} else if (!this.eggAmmo.m_41619_()) {
					pelted = throwEgg(target);
					if (pelted) this.eggAmmo.m_41774_(1);
				} else if (!this.snowballAmmo.m_41619_()) {
					pelted = throwSnowball(target);
					if (pelted) this.snowballAmmo.m_41774_(1);
				}

				// If no throw was accepted, the flag and the cooldown are left as they were, so
				// the next tick tries again.
				if (pelted) {
					this.nextProjectileIsEgg = !this.nextProjectileIsEgg;
					this.throwCooldown = 20; // 1 second (20 ticks) per shot
				}
			}

			// --- Without a sword: retreat from a target within 7 blocks ---
			if (this.swordBroken) {
				// Retreat when too close (squared distance)
				if (distance < 49 && this.retreatCooldown <= 0) {
					// The goal is the current x/z plus 5 times the m_82541_ of the target-to-mob
					// vector, at this mob's own m_20186_ value and speed 1.2. The 0.001 check
					// skips it when the two positions nearly coincide, and retreatCooldown 15
					// allows a new plan at most once per 15 ticks.
					Vec3 away = this.m_20182_().m_82546_(target.m_20182_());
					if (away.m_82556_() > 0.001) {
						away = away.m_82541_();
						double retreatX = this.m_20185_() + away.f_82479_ * 5;
						double retreatZ = this.m_20189_() + away.f_82481_ * 5;
						this.m_21573_().m_26519_(retreatX, this.m_20186_(), retreatZ, 1.2);
						this.retreatCooldown = 15;
					}
				}
			}
		}
	}

	/**
	 * Returns an offset from this mob, not a world point; the throw helpers pass it to m_6686_.
	 * Flight time is the horizontal distance divided by projectileSpeed: dx 6, dz 8 and speed 1.5
	 * give 10 / 1.5 ≈ 6.67 ticks, so a target x velocity of 0.3 adds 2 to dx.
	 */
	private Vec3 getPredictedTarget(Player target, double projectileSpeed) {
		double dx = target.m_20185_() - this.m_20185_();
		double dz = target.m_20189_() - this.m_20189_();
		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

		double flightTicks = horizontalDistance / projectileSpeed;

		// Predict future X/Z based on current velocity
		Vec3 vel = target.m_20184_();
		dx += vel.f_82479_ * flightTicks;
		dz += vel.f_82481_ * flightTicks;

		// Target Y = half the target's height
		double targetY = target.m_20186_() + target.m_20206_() * 0.5;
		double dy = targetY - this.m_20186_();

		// Predict future Y based on current vertical velocity
		dy += vel.f_82480_ * flightTicks;

		return new Vec3(dx, dy, dz);
	}

	/**
	 * Returns whether m_7967_ accepted the projectile, and the tick spends ammo only on true; the
	 * 1.5 given to getPredictedTarget matches the 1.5F passed to m_6686_.
	 */
	private boolean throwEgg(Player target) {
		ThrownEgg egg = new ThrownEgg(this.m_9236_(), this);
		Vec3 aim = getPredictedTarget(target, 1.5);
		egg.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.5F, 0.0F);
		return this.m_9236_().m_7967_(egg);
	}

	private boolean throwSnowball(Player target) {
		Snowball snowball = new Snowball(this.m_9236_(), this);
		Vec3 aim = getPredictedTarget(target, 1.5);
		snowball.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.5F, 0.0F);
		return this.m_9236_().m_7967_(snowball);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	public static void init() {
	}

	/**
	 * Starts from Mob.m_21552_() and sets five attribute values, then returns the builder without
	 * building it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 80);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 30);
		return builder;
	}
}
