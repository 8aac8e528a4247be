/*
 * Defines a monster that hands its per-tick and player-collision behaviour to two procedure
 * classes, each given the level and this entity's three coordinates after the superclass has run.
 * Its goals give it a melee attack, retaliation, wandering and player targeting. It reports false
 * whatever the distance to the closest player is, and it adds a cupcake item to its normal drops.
 * init does nothing.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.mcreator.mimic.init.MimicModItems;
import net.mcreator.mimic.procedures.CupcakeAnimatronicOnEntityTickUpdateProcedure;
import net.mcreator.mimic.procedures.CupcakeAnimatronicPlayerCollidesWithThisEntityProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CupcakeAnimatronicEntity extends Monster {
	public CupcakeAnimatronicEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MimicModEntities.CUPCAKE_ANIMATRONIC.get(), world);
	}

	public CupcakeAnimatronicEntity(EntityType<CupcakeAnimatronicEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The override squares this mob's own m_20205_ and adds the target's, e.g. 0.8 and 0.6
		// give 0.64 + 0.6 = 1.24; unlike the other two entities, it passes false as the third
		// argument.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Target goals, priorities 2 and 5, go into f_21346_, and the movement goals, priorities
		// 1, 3 and 4, go into f_21345_, so priorities are compared only within each selector.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Player.class, false, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		// super runs first, so the normal drops are kept, and then one CUPCAKE stack is added on
		// every call.
		super.m_7472_(source, looting, recentlyHitIn);
		this.m_19983_(new ItemStack(MimicModItems.CUPCAKE.get()));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// The hurt sound is the mod's beep event, while death uses the vanilla generic sound
		// through the default minecraft namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mimic:beep"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure gets only the level and coordinates, not this entity.
		CupcakeAnimatronicOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	@Override
	public void m_6123_(Player entity) {
		super.m_6123_(entity);
		// As with ticking, the colliding player is not passed on; the procedure receives only the
		// level and the position.
		CupcakeAnimatronicPlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Built from the Mob defaults rather than Monster's, then five attributes are set to 0,
		// 50, 0, 3 and 16.
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
