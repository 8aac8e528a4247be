/*
 * A ranged mob that holds an item and throws a fresh trident at its target, with a synced
 * countdown that drives its throw pose. m_6504_ spawns the trident and sets the countdown, and
 * m_8119_ lowers the countdown by one on each tick where f_46443_ is false. getThrowAnimationTicks
 * reads the countdown on either side. m_8097_ defines the entry that all three of these use.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class MimicTridentEntityEntity extends Monster implements RangedAttackMob {
	/**
	 * Ticks left of the throw animation: 12 when it throws, one less each tick, synced so the
	 * client renderer can pose the arm.
	 */
	private static final EntityDataAccessor<Integer> DATA_THROW_TICKS = SynchedEntityData.m_135353_(MimicTridentEntityEntity.class, EntityDataSerializers.f_135028_);

	public MimicTridentEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MimicModEntities.MIMIC_TRIDENT_ENTITY.get(), world);
	}

	public MimicTridentEntityEntity(EntityType<MimicTridentEntityEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// A starting value of 0 means a new entity is not mid-throw; the count only moves after
		// the first set to 12.
		this.f_19804_.m_135372_(DATA_THROW_TICKS, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Throws every 40 ticks while the target is within 20 blocks.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0, 40, 20f));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Passing false for both flags lets a player be chosen without being seen or reachable.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}

	public int getThrowAnimationTicks() {
		return this.f_19804_.m_135370_(DATA_THROW_TICKS);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		int ticks = this.getThrowAnimationTicks();
		// Only the f_46443_-false side writes, and the greater-than-zero test stops the count at 0
		// instead of going negative. For example, 12 reaches 0 after twelve such ticks, and the
		// other side picks up each value through the synced data.
		if (!this.m_9236_().f_46443_ && ticks > 0)
			this.f_19804_.m_135381_(DATA_THROW_TICKS, ticks - 1);
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		// A new ItemStack is built for every throw, so the stack in the main hand is not touched
		// here.
		ThrownTrident trident = new ThrownTrident(this.m_9236_(), this, new ItemStack(Items.f_42713_));
		double d0 = target.m_20188_() - 1.1;
		double d1 = target.m_20185_() - this.m_20185_();
		double d3 = target.m_20189_() - this.m_20189_();
		// The aim works as in the archer: the middle component is d0 minus the trident's m_20186_
		// plus a fifth of sqrt(d1² + d3²). For example, d1 = 3 and d3 = 4 give 5, which adds 1.0.
		trident.m_6686_(d1, d0 - trident.m_20186_() + Math.sqrt(d1 * d1 + d3 * d3) * 0.2F, d3, 1.6F, 4.0F);
		this.m_9236_().m_7967_(trident);
		// The countdown is set only after the trident has been added to the level, so a pose
		// always follows an actual throw.
		this.f_19804_.m_135381_(DATA_THROW_TICKS, 12);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
