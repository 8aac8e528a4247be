// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (1.20.1): not the game.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * An entity with health, attributes, effects, equipment and a head and body that turn. Each tick: base tick,
 * then aiStep (AI for mobs, then walking with gravity). Death posts LivingDeathEvent.
 */
public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
	private final ItemStack[] armor = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
	private float health;
	private boolean dead;
	private float lastHurt;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private float speed;
	private boolean jumping;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public int f_20916_, f_20919_;
	public float f_20900_, f_20902_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		attributes = supplier != null ? supplier.createInstances() : m_21183_().m_22265_().createInstances();
		health = m_21233_();
	}

	/** createLivingAttributes */
	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	// ---- attributes and health ----

	/** getAttribute: null when the type does not have it */
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	/** getAttributeValue */
	public double m_21133_(Attribute attribute) {
		AttributeInstance a = attributes.get(attribute);
		if (a == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return a.m_22135_();
	}

	/** getHealth */
	public float m_21223_() {
		return health;
	}

	/** getMaxHealth */
	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	/** setHealth: clamped to 0..max */
	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	@Override
	public boolean m_6084_() {
		return !m_146910_() && health > 0;
	}

	@Override
	public boolean m_6087_() {
		return !m_146910_();
	}

	/** getArmorValue */
	public int m_21230_() {
		AttributeInstance a = m_21051_(Attributes.f_22284_);
		return a == null ? 0 : (int) a.m_22135_();
	}

	/** setSpeed: the walking speed the move control asks for, in attribute units */
	public void m_7910_(float speed) {
		this.speed = speed;
	}

	/** setJumping */
	public void m_6862_(boolean jumping) {
		this.jumping = jumping;
	}

	/** getMobType */
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	// ---- rotation ----

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		f_20883_ = yBodyRot;
	}

	// ---- effects ----

	/** addEffect: new, or stronger/longer than the one it has; true when it took */
	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	public boolean addEffect(MobEffectInstance instance) {
		return m_7292_(instance);
	}

	/** addEffect with the entity that caused it */
	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		if (m_9236_().f_46443_)
			return false;
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		boolean took;
		if (old == null) {
			activeEffects.put(instance.m_19544_(), new MobEffectInstance(instance));
			took = true;
		} else
			took = old.m_19558_(instance);
		if (took)
			onEffectAdded(instance);
		return took;
	}

	/** Stand-in hook: players print the effect. */
	protected void onEffectAdded(MobEffectInstance instance) {
	}

	/** hasEffect */
	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	/** removeEffect */
	public boolean m_21195_(MobEffect effect) {
		return activeEffects.remove(effect) != null;
	}

	/** removeAllEffects */
	public boolean m_21219_() {
		if (m_9236_().f_46443_ || activeEffects.isEmpty())
			return false;
		activeEffects.clear();
		return true;
	}

	public boolean removeAllEffects() {
		return m_21219_();
	}

	private void tickEffects() {
		activeEffects.values().removeIf(e -> !e.tickDown());
	}

	private int amplifierOf(MobEffect effect) {
		MobEffectInstance e = activeEffects.get(effect);
		return e == null ? -1 : e.m_19564_();
	}

	@Override
	public boolean m_20145_() {
		return super.m_20145_() || m_21023_(MobEffects.f_19609_);
	}

	/** Stand-in: movement speed with speed and slowness effects applied. */
	public float effectiveSpeed() {
		double s = m_21133_(Attributes.f_22279_);
		s *= 1 + 0.2 * (amplifierOf(MobEffects.f_19596_) + 1);
		s *= 1 - 0.15 * (amplifierOf(MobEffects.f_19597_) + 1);
		return (float) Math.max(0, s);
	}

	/** Stand-in: attack damage with a held sword's damage added and weakness applied. */
	public float effectiveAttackDamage() {
		double d = m_21051_(Attributes.f_22281_) == null ? 1 : m_21133_(Attributes.f_22281_);
		if (m_21205_().m_41720_() instanceof net.minecraft.world.item.SwordItem sword)
			d += sword.m_43299_();
		d -= 4 * (amplifierOf(MobEffects.f_19613_) + 1);
		return (float) Math.max(0, d);
	}

	/** handleEntityEvent: 35 is the totem of undying going off (its particles and sound) */
	@Override
	public void m_7822_(byte id) {
		if (id == 35) {
			net.minecraft.client.main.Main.print("[particles] minecraft:totem_of_undying");
			net.minecraft.client.main.Main.print("[sound] minecraft:item.totem.use");
		}
	}

	// ---- equipment ----

	/** getItemBySlot */
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? hands[slot.m_20749_()] : armor[slot.m_20749_()];
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			hands[slot.m_20749_()] = stack;
		else
			armor[slot.m_20749_()] = stack;
	}

	/** getItemInHand */
	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return m_21120_(hand);
	}

	/** setItemInHand */
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		m_21008_(hand, stack);
	}

	/** getMainHandItem */
	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	/** getOffhandItem */
	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	/** getUsedItemHand */
	public InteractionHand m_7655_() {
		return usedHand;
	}

	public InteractionHand getUsedItemHand() {
		return m_7655_();
	}

	/** startUsingItem: the item in that hand is in use (held up, as a raised shield) */
	public void m_6672_(InteractionHand hand) {
		usedHand = hand;
	}

	/** swing */
	public void m_21011_(InteractionHand hand, boolean update) {
		// Unlike the game, swinging here also changes the hand that getUsedItemHand reports.
		usedHand = hand;
	}

	// ---- damage and death ----

	/** getLastHurtByMob */
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	/** getLastHurtByMobTimestamp */
	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	/** setLastHurtByMob */
	public void m_6703_(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = f_19797_;
	}

	/** setLastHurtMob */
	public void m_21335_(Entity target) {
		if (target instanceof LivingEntity l)
			lastHurtMob = l;
	}

	/** doHurtTarget: a plain living entity only remembers whom it hit */
	public boolean m_7327_(Entity target) {
		m_21335_(target);
		return false;
	}

	/**
	 * hurt: refused on the client, when invulnerable or already dead; for 10 ticks after a hit only the part
	 * above the last hit counts. Knocks back away from the attacker; at zero health the entity dies.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().f_46443_ || m_6673_(source) || health <= 0)
			return false;
		boolean full = true;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
			lastHurt = amount;
			full = false;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
			f_20916_ = 10;
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity l)
			m_6703_(l);
		if (full) {
			Entity pusher = source.m_7640_() != null ? source.m_7640_() : attacker;
			if (pusher != null && pusher != this) {
				double dx = pusher.m_20185_() - m_20185_(), dz = pusher.m_20189_() - m_20189_();
				m_147240_(0.4, dx, dz);
			}
		}
		// Unlike the game, there is no totem check before dying and no shield blocking.
		if (health <= 0) {
			m_6667_(source);
		} else if (full) {
			m_5496_(m_7975_(source), 1.0F, 1.0F);
		}
		return true;
	}

	/** knockback: pushed away from (dx, dz), which points at the attacker */
	public void m_147240_(double strength, double dx, double dz) {
		// Unlike the game, knockback resistance is not applied and no knockback event is posted.
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len < 1.0E-4)
			return;
		Vec3 m = m_20184_();
		m_20334_(m.x / 2 - dx / len * strength, m_20096_() ? Math.min(0.4, m.y / 2 + strength) : m.y, m.z / 2 - dz / len * strength);
		f_19812_ = true;
	}

	/** actuallyHurt: LivingHurtEvent may change or cancel the amount; armour takes its share */
	protected void m_6475_(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		amount = event.getAmount();
		if (amount <= 0)
			return;
		// Unlike the game, armour ignores toughness and the size of the hit, and resistance,
		// enchantments and absorption are left out.
		if (!source.bypassesInvulnerability())
			amount *= 1 - Math.min(20, m_21230_()) / 25.0F;
		m_21153_(health - amount);
	}

	/** causeFallDamage: three blocks fall free, then one point a block */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		int jumpBoost = amplifierOf(MobEffects.f_19603_) + 1;
		int damage = (int) Math.ceil((fallDistance - 3.0F - jumpBoost) * multiplier);
		if (damage <= 0)
			return false;
		m_6469_(source, damage);
		return true;
	}

	/** die: LivingDeathEvent (canceled: lives on), death sound, loot */
	public void m_6667_(DamageSource source) {
		if (m_146910_() || dead)
			return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			// Unlike the game, a canceled death here also raises health back to at most 1.
			if (health <= 0)
				health = Math.min(1, m_21233_());
			return;
		}
		dead = true;
		m_5496_(m_5592_(), 1.0F, 1.0F);
		// Looting is always 0 here, unlike the game, which reads it from the killer's weapon.
		if (!m_9236_().f_46443_)
			m_7472_(source, 0, source.m_7639_() instanceof Player);
	}

	/** kill */
	@Override
	public void m_6074_() {
		m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE);
	}

	/** dropCustomDeathLoot */
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	/** getHurtSound */
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	/** getDeathSound */
	protected SoundEvent m_5592_() {
		return null;
	}

	/** tickDeath: a dead entity lies 20 ticks, then is removed */
	protected void m_6153_() {
		if (++f_20919_ >= 20)
			m_146870_();
	}

	// ---- sight ----

	/** hasLineOfSight: no motion-blocking block between the two pairs of eyes */
	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != m_9236_())
			return false;
		Vec3 from = m_20299_(1.0F), to = other.m_20299_(1.0F);
		double dist = Math.sqrt(from.m_82557_(to));
		if (dist > 128)
			return false;
		int steps = (int) Math.ceil(dist / 0.2);
		BlockPos last = null;
		// Unlike the game's exact ray clip, this tests points 0.2 apart, so it can slip past block
		// corners.
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos p = BlockPos.m_274561_(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			if (!p.equals(last) && isBlocking(p))
				return false;
			last = p;
		}
		return true;
	}

	// ---- ticking ----

	/** tick: LivingTickEvent (canceled: the tick is skipped), base tick, aiStep, body follows head */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (m_146910_())
			return;
		m_8107_();
		float diff = wrap(f_20885_ - f_20883_);
		if (Math.abs(diff) > 50)
			f_20883_ += diff - Math.signum(diff) * 50;
	}

	@Override
	public void m_6075_() {
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		super.m_6075_();
		if (f_20916_ > 0)
			f_20916_--;
		if (f_19802_ > 0)
			f_19802_--;
		if (!m_9236_().f_46443_)
			tickEffects();
		if (health <= 0 && !m_146910_())
			m_6153_();
	}

	/** aiStep: AI (mobs), then walking, jumping and gravity */
	public void m_8107_() {
		if (health > 0 && !isImmobile())
			serverAiStep();
		else {
			f_20902_ = 0;
			jumping = false;
		}
		if (jumping && m_20096_()) {
			Vec3 m = m_20184_();
			m_20334_(m.x, 0.42 + 0.1 * (amplifierOf(MobEffects.f_19603_) + 1), m.z);
			f_19812_ = true;
		} else if (jumping && m_20069_())
			m_5997_(0, 0.04, 0);
		jumping = false;
		if (!noTravel())
			travel();
	}

	/** Stand-in: whether AI and steering are off (dead, or no AI). */
	protected boolean isImmobile() {
		return health <= 0;
	}

	/** Stand-in: whether the entity stays put entirely, not even falling (mobs with NoAI). */
	protected boolean noTravel() {
		return false;
	}

	/** Stand-in serverAiStep: mobs run their goals and controls here. */
	protected void serverAiStep() {
	}

	/**
	 * travel: steers along the body's facing at the asked speed, then moves with gravity and friction. On the ground
	 * the steering adds to the motion it has (a push or a set motion counts), so that walking settles at the speed.
	 */
	protected void travel() {
		Vec3 m = m_20184_();
		double mx = m.x, mz = m.z;
		if (f_20902_ != 0 || f_20900_ != 0) {
			double s = speed * 0.5;
			double yaw = Math.toRadians(m_146908_());
			double fx = -Math.sin(yaw), fz = Math.cos(yaw);
			double wantX = (fx * f_20902_ + fz * f_20900_) * s, wantZ = (fz * f_20902_ - fx * f_20900_) * s;
			mx = m_20096_() ? mx + wantX * (1 - 0.546) : mx + (wantX - mx) * 0.2;
			mz = m_20096_() ? mz + wantZ * (1 - 0.546) : mz + (wantZ - mz) * 0.2;
		}
		m_20334_(mx, m.y, mz);
		m_6478_(MoverType.SELF, m_20184_());
		m = m_20184_();
		double friction = m_20096_() ? 0.546 : 0.91;
		double dy = m_20068_() ? m.y * 0.98 : (m.y - 0.08) * 0.98;
		if (m_20069_())
			dy = m.y * 0.8 - 0.02;
		m_20334_(m.x * friction, dy, m.z * friction);
	}

	protected static float wrap(float degrees) {
		float d = degrees % 360.0F;
		if (d >= 180.0F)
			d -= 360.0F;
		if (d < -180.0F)
			d += 360.0F;
		return d;
	}
}
