/*
 * Defines a hostile mob whose per-tick update ties its behaviour to the level's day time and keeps
 * a light block above it. The first update records its block position in spawnPoint. Outside the
 * night window it is moved back there and given two effects each tick, and at night those effects
 * are removed. When the level's f_46443_ flag is false, lastLightPos tracks the light block it
 * placed, so the previous one is cleared as the mob moves or dies. Every update ends by handing
 * the level and coordinates to MoonProcedureProcedure.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.mcreator.mimic.init.MimicModItems;
import net.mcreator.mimic.procedures.MoonProcedureProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class MoonEntity extends Monster {
	// First block position
	private BlockPos spawnPoint = null;
	// Position of the placed light block
	private BlockPos lastLightPos = null;

	public MoonEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Builds the entity from a Forge spawn message by delegating with the registered MOON
		// type, pairing with the Forge spawn packet returned by m_5654_.
		this(MimicModEntities.MOON.get(), world);
	}

	public MoonEntity(EntityType<MoonEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Goals go into two selectors with priorities 2 to 11, and the melee, hurt-by, stroll and
		// look goals are each added twice, the copies at 7 to 10 ranking below the first set. The
		// override returns the mob's own m_20205_ squared plus the target's, so with both at 0.6
		// the result is 0.36 + 0.6 = 0.96.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
		this.f_21345_.m_25352_(7, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(8, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(9, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		// Player targeting has a lower priority than both hurt-by goals.
		this.f_21346_.m_25352_(11, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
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
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockstate) {
		// Resolves mimic:mimic from the Forge sound registry on every call and plays it with 0.15f
		// and 1, ignoring the given position and state.
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mimic:mimic")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource source) {
		// An id with no namespace resolves under minecraft, so this and the next method look up
		// vanilla sound events on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Each check returns false before the inherited handling. A source matching any listed
		// damage type, or whose m_7640_ entity is an arrow, thrown potion or effect cloud, is
		// rejected whatever the amount, and only sources that pass every check reach super.
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof AbstractArrow)
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268585_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268450_))
			return false;
		if (source.m_276093_(DamageTypes.f_268565_) || source.m_276093_(DamageTypes.f_268448_))
			return false;
		if (source.m_276093_(DamageTypes.f_268714_))
			return false;
		if (source.m_276093_(DamageTypes.f_268526_))
			return false;
		if (source.m_276093_(DamageTypes.f_268482_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// One TIGER_PLUSHIE stack is added after the inherited drops, whatever the source, looting
		// level or recentlyHit flag.
		this.m_5552_(new ItemStack(MimicModItems.TIGER_PLUSHIE.get()), 1.0f);

	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		// Store spawn position
		if (spawnPoint == null) {
			// Set once and never reassigned, so the mob always returns to where it stood on its
			// first update.
			spawnPoint = this.m_20183_();
		}

		// Check if it is night
		boolean isNight = (this.m_9236_().m_46468_() % 24000) >= 13000 && (this.m_9236_().m_46468_() % 24000) < 23000;

		// Night is a day time modulo 24000 from 13000 to 22999, as for the other animatronics. For
		// example, 30000 gives 6000 (noon) and counts as day, while 14000 counts as night.
		if (!isNight) {
			// Teleport back to the stored position if too far away
			if (spawnPoint != null && this.m_20183_().m_123331_(spawnPoint) > 1) {
				// Any compared value above 1 triggers the move, and adding 0.5 to x and z puts the
				// mob at the centre of the stored block rather than its corner.
				this.m_6021_(spawnPoint.m_123341_() + 0.5, spawnPoint.m_123342_(), spawnPoint.m_123343_() + 0.5);
			}

			// Apply the daytime effects
			this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 255, true, false));
			this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 2, 255, true, false));
		} else {
			// Remove the daytime effects at night
			this.m_21195_(MobEffects.f_19597_);
			this.m_21195_(MobEffects.f_19613_);
		}

		// Light block logic
		if (!this.m_9236_().f_46443_) {
			BlockPos mobPos = this.m_20183_().m_7494_();

			// If last position is different and was a light block, remove it
			if (lastLightPos != null && !mobPos.equals(lastLightPos)) {
				// The old cell is cleared only if it still holds a light block, so any other block
				// now in that cell is left alone.
				if (this.m_9236_().m_8055_(lastLightPos).m_60713_(Blocks.f_152480_)) {
					this.m_9236_().m_7471_(lastLightPos, false);
				}
			}

			// Place light block above the mob
			if (this.m_9236_().m_8055_(mobPos).m_60795_()) {
				// The light level property is set to 15 and flag 3 is passed. Placement is skipped
				// when the m_60795_ check on the cell fails, though lastLightPos is still updated
				// below.
				this.m_9236_().m_7731_(mobPos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 15), 3);
			}

			// Remember the new light position
			lastLightPos = mobPos;

			// Remove light block if mob dies
			if (!this.m_6084_() && this.m_9236_().m_8055_(lastLightPos).m_60713_(Blocks.f_152480_)) {
				// lastLightPos was just set to mobPos, so on an update where m_6084_ is false the
				// light from this tick is removed at once.
				this.m_9236_().m_7471_(lastLightPos, false);
			}
		}

		// Runs on every update, whatever the f_46443_ flag, with the mob's exact coordinates
		// rather than its block position.
		MoonProcedureProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob defaults and overrides five attributes with 0.25, 50, 2, 500 and 16
		// in that order.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 500);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
