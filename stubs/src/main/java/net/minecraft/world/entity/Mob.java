// Stand-in for Minecraft's net.minecraft.world.entity.Mob (1.20.1): not the game.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A living entity with AI: goal and target selectors (filled by registerGoals), a target, navigation and move
 * and look controls. Each AI step: target goals, goals, navigation, move control, look control.
 */
public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	public int f_21364_;
	protected LookControl f_21365_;
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	private LivingEntity target;
	private boolean aggressive, noAi, persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		f_21365_ = new LookControl(this);
		f_21342_ = new MoveControl(this);
		f_21344_ = m_6037_(level);
		if (level != null && !level.f_46443_)
			m_8099_();
	}

	/** createMobAttributes */
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
	}

	/** createNavigation */
	protected PathNavigation m_6037_(Level level) {
		return new PathNavigation(this, level);
	}

	/** registerGoals */
	protected void m_8099_() {
	}

	/** getLookControl */
	public LookControl m_21563_() {
		return f_21365_;
	}

	/** getMoveControl */
	public MoveControl m_21566_() {
		return f_21342_;
	}

	/** getNavigation */
	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public PathNavigation getNavigation() {
		return m_21573_();
	}

	/** getTarget */
	public LivingEntity m_5448_() {
		return target;
	}

	public LivingEntity getTarget() {
		return m_5448_();
	}

	/** setTarget */
	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public void setTarget(LivingEntity target) {
		m_6710_(target);
	}

	/** setAggressive */
	public void m_21561_(boolean aggressive) {
		this.aggressive = aggressive;
	}

	/** isNoAi */
	public boolean m_21525_() {
		return noAi;
	}

	/** setNoAi */
	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/** setPersistenceRequired */
	public void m_21530_() {
		persistenceRequired = true;
	}

	/** removeWhenFarAway: whether the mob despawns with no player near */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/** finalizeSpawn: a plain mob keeps the group data as it is */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData,
			CompoundTag tag) {
		return groupData;
	}

	/** getMaxHeadYRot */
	public int m_8085_() {
		return 75;
	}

	/** getMaxHeadXRot */
	public int m_8132_() {
		return 40;
	}

	/** getHeadRotSpeed */
	public int m_8081_() {
		return 10;
	}

	/** lookAt: turns the whole mob toward the entity's eyes, at most by the given degrees */
	public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
		double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
		double dy = entity.m_20188_() - m_20188_();
		double h = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		float pitch = (float) -Math.toDegrees(Math.atan2(dy, h));
		m_146926_(rotateTowards(m_146909_(), pitch, maxXRot));
		m_146922_(rotateTowards(m_146908_(), yaw, maxYRot));
	}

	public static float rotateTowards(float from, float to, float max) {
		float d = wrap(to - from);
		return from + Math.max(-max, Math.min(max, d));
	}

	/** doHurtTarget: hits with the attack damage attribute (weakness lowers it) */
	@Override
	public boolean m_7327_(Entity target) {
		// Unlike the game, the hit adds no knockback, fire aspect or enchantment damage.
		boolean hit = target.m_6469_(m_269291_().m_269333_(this), effectiveAttackDamage());
		m_21335_(target);
		return hit;
	}

	@Override
	protected boolean isImmobile() {
		return super.isImmobile() || noAi;
	}

	@Override
	protected boolean noTravel() {
		return noAi;
	}

	/** checkDespawn: far (128 blocks) from every player, a mob that may despawn is removed */
	public void m_6043_() {
		if (persistenceRequired || m_9236_().m_6907_().isEmpty())
			return;
		double nearest = Double.MAX_VALUE;
		for (Player p : m_9236_().m_6907_())
			nearest = Math.min(nearest, p.m_20280_(this));
		// Unlike the game, there is no chance despawn between 32 and 128 blocks.
		if (nearest > 128 * 128 && m_6785_(nearest))
			m_146870_();
	}

	/** customServerAiStep */
	protected void m_8024_() {
	}

	@Override
	protected void serverAiStep() {
		if (m_9236_().f_46443_)
			return;
		m_6043_();
		if (m_146910_())
			return;
		if (target != null && (!target.m_6084_() || target.m_146910_()))
			target = null;
		f_21346_.m_25373_();
		f_21345_.m_25373_();
		f_21344_.m_7638_();
		m_8024_();
		f_21342_.m_8126_();
		f_21365_.m_8128_();
		if (f_20902_ != 0)
			m_5618_(m_146908_());
		float head = wrap(f_20885_ - f_20883_);
		if (Math.abs(head) > m_8085_())
			f_20885_ = f_20883_ + Math.signum(head) * m_8085_();
	}
}
