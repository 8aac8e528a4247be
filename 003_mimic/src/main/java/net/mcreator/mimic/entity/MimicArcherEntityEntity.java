/*
 * A ranged mob that holds an item in its main hand and, through RangedAttackGoal, fires arrows at
 * its target from m_6504_. It shares the retaliation, player-targeting, wandering and look-around
 * goals of the melee entities here. The packet constructor ignores its packet and uses the
 * registered MIMIC_ARCHER_ENTITY type. m_5654_ leaves the spawn packet to Forge's NetworkHooks.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class MimicArcherEntityEntity extends Monster implements RangedAttackMob {
	public MimicArcherEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MimicModEntities.MIMIC_ARCHER_ENTITY.get(), world);
	}

	public MimicArcherEntityEntity(EntityType<MimicArcherEntityEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		// The item is placed in the constructor, so every archer starts holding it no matter which
		// constructor creates it.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Shoots every 20 ticks while the target is within 15 blocks.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0, 20, 15f));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Both false flags let a player become the target without needing to be seen or reachable.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		// The arrow's owner is this archer, so a kill by it counts as the archer's.
		Arrow entityarrow = new Arrow(this.m_9236_(), this);
		// d0 sits 1.1 below the target's m_20188_ value, while d1 and d3 are the
		// target-minus-archer differences from m_20185_ and m_20189_.
		double d0 = target.m_20188_() - 1.1;
		double d1 = target.m_20185_() - this.m_20185_();
		double d3 = target.m_20189_() - this.m_20189_();
		// The middle component is d0 minus the arrow's m_20186_ plus a fifth of the distance
		// sqrt(d1² + d3²), so farther targets get a larger boost; for example, d1 = 6 and d3 = 8
		// give 10, which adds 2.0. The last two arguments, 1.6 and 4.0, are passed through
		// unchanged.
		entityarrow.m_6686_(d1, d0 - entityarrow.m_20186_() + Math.sqrt(d1 * d1 + d3 * d3) * 0.2F, d3, 1.6F, 4.0F);
		// The arrow is added to the same level the archer is in, through m_9236_.
		this.m_9236_().m_7967_(entityarrow);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Five values are layered on Mob.m_21552_(); the second, 30, is lower than the 40 or more
		// given to every other entity in this document.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
