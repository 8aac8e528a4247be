// Stand-in for Minecraft's net.minecraft.world.entity.Entity (1.20.1): not the game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A thing in a level: position (x, y, z at the feet), rotation in degrees, motion per tick, a box sized by its
 * type, fire, a persistent data tag. Movement collides with the level's full blocks.
 */
public abstract class Entity {
	private static int fallbackId = 100000;
	private final EntityType<?> type;
	private Level level;
	private int id = fallbackId++;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean onGround, removed, invulnerable, invisible, sprinting, shiftKeyDown, silent, noGravity, customNameVisible;
	private Component customName;
	private CompoundTag persistentData;
	private float maxUpStep = 0.6F;
	private int remainingFireTicks;
	private double walkDist, nextStep = 1.0;
	public double f_19854_, f_19855_, f_19856_;
	public float f_19859_, f_19860_;
	public boolean f_19794_, f_19812_, f_19862_, f_19863_;
	public int f_19797_;
	public float f_19789_;
	public int f_19802_;
	public final SynchedEntityData f_19804_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
	}

	/** defineSynchedData: subclasses define their synced values here */
	protected void m_8097_() {
	}

	// ---- identity ----

	/** getType */
	public EntityType<?> m_6095_() {
		return type;
	}

	/** getId */
	public int m_19879_() {
		return id;
	}

	public int getId() {
		return m_19879_();
	}

	/** setId: the level gives ids as entities are added */
	public void m_20234_(int id) {
		this.id = id;
	}

	/** getUUID */
	public UUID m_20148_() {
		return uuid;
	}

	/** getStringUUID */
	public String m_20149_() {
		return uuid.toString();
	}

	public String getStringUUID() {
		return m_20149_();
	}

	/** setUUID */
	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	/** level */
	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return m_9236_();
	}

	/** setLevel */
	public void m_284535_(Level level) {
		this.level = level;
	}

	/** getCommandSenderWorld */
	public Level m_20193_() {
		return level;
	}

	/** getServer */
	public MinecraftServer m_20194_() {
		return level == null ? null : level.m_7654_();
	}

	/** getRandom: the level's random, so a seeded level gives the same run */
	public RandomSource m_217043_() {
		// Shares the level's random; in the game each entity has its own.
		return level.f_46441_;
	}

	/** damageSources */
	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	/** Forge getPersistentData */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/** getName: the custom name, else the type's name */
	public Component m_7755_() {
		return customName != null ? customName : type.m_20676_();
	}

	public Component getName() {
		return m_7755_();
	}

	/** getScoreboardName */
	public String m_6302_() {
		return uuid.toString();
	}

	/** setCustomName */
	public void m_6593_(Component name) {
		customName = name;
	}

	/** getCustomName */
	public Component m_7770_() {
		return customName;
	}

	/** setCustomNameVisible */
	public void m_20340_(boolean visible) {
		customNameVisible = visible;
	}

	/** isCustomNameVisible */
	public boolean m_20151_() {
		return customNameVisible;
	}

	/** sendSystemMessage: entities other than players ignore messages */
	public void m_213846_(Component message) {
	}

	/** getAddEntityPacket: entities the client does not need to see have none */
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	// ---- position and rotation ----

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** getEyeHeight: where the eyes are above the feet */
	public float m_20192_() {
		return m_20206_() * 0.85F;
	}

	/** getEyeY */
	public double m_20188_() {
		return y + m_20192_();
	}

	/** position */
	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public Vec3 position() {
		return m_20182_();
	}

	/** blockPosition */
	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	/** getEyePosition */
	public Vec3 m_20299_(float partialTick) {
		// partialTick is ignored here; the game blends the old and new positions.
		return new Vec3(x, m_20188_(), z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return m_20299_(partialTick);
	}

	/** setPos */
	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** moveTo: position and rotation, with the old position and rotation set the same */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = this.yRot;
		f_19860_ = this.xRot;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		m_7678_(x, y, z, yRot, xRot);
	}

	/** moveTo */
	public void m_20219_(Vec3 pos) {
		m_7678_(pos.x, pos.y, pos.z, yRot, xRot);
	}

	/** teleportTo */
	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
		f_19789_ = 0;
	}

	/** getYRot */
	public float m_146908_() {
		return yRot;
	}

	public float getYRot() {
		return m_146908_();
	}

	/** setYRot */
	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public void setYRot(float yRot) {
		m_146922_(yRot);
	}

	/** getXRot */
	public float m_146909_() {
		return xRot;
	}

	/** setXRot: pitch, -90 up to 90 down */
	public void m_146926_(float xRot) {
		// Clamped to -90..90 here; the game's setter stores any finite value as given.
		if (Float.isFinite(xRot))
			this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F));
	}

	public void setXRot(float xRot) {
		m_146926_(xRot);
	}

	/** setYHeadRot: only living entities turn their heads */
	public void m_5616_(float yHeadRot) {
	}

	public void setYHeadRot(float yHeadRot) {
		m_5616_(yHeadRot);
	}

	/** setYBodyRot */
	public void m_5618_(float yBodyRot) {
	}

	public void setYBodyRot(float yBodyRot) {
		m_5618_(yBodyRot);
	}

	/** getViewVector: the unit vector the entity looks along (yaw 0 looks south, +z) */
	public Vec3 m_20252_(float partialTick) {
		// partialTick is ignored here; the game blends the old and new rotations.
		return viewVector(xRot, yRot);
	}

	public static Vec3 viewVector(float xRot, float yRot) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** getLookAngle */
	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	public Vec3 getLookAngle() {
		return m_20154_();
	}

	/** lookAt: turns so that the anchor (eyes or feet) faces the point */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? m_20188_() : y;
		double dx = target.x - x, dy = target.y - fromY, dz = target.z - z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
		// Yaw is not wrapped here as in the game: dx -1, dz -0.1 gives about -264, which the game
		// wraps to 96.
		m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		m_5616_(yRot);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		m_7618_(anchor, target);
	}

	// ---- distances ----

	/** distanceTo */
	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public float distanceTo(Entity other) {
		return m_20270_(other);
	}

	/** distanceToSqr */
	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** distanceToSqr */
	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	/** distanceToSqr */
	public double m_20238_(Vec3 pos) {
		return m_20275_(pos.x, pos.y, pos.z);
	}

	public double distanceToSqr(Vec3 pos) {
		return m_20238_(pos);
	}

	// ---- box ----

	/** getBbWidth */
	public float m_20205_() {
		return type.m_20678_();
	}

	/** getBbHeight */
	public float m_20206_() {
		return type.m_20679_();
	}

	/** getBoundingBox */
	public AABB m_20191_() {
		return boxAt(x, y, z);
	}

	private AABB boxAt(double x, double y, double z) {
		double w = m_20205_() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
	}

	// ---- motion ----

	/** getDeltaMovement */
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public Vec3 getDeltaMovement() {
		return m_20184_();
	}

	/** setDeltaMovement */
	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	/** setDeltaMovement */
	public void m_20334_(double dx, double dy, double dz) {
		m_20256_(new Vec3(dx, dy, dz));
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		m_20334_(dx, dy, dz);
	}

	/** push */
	public void m_5997_(double dx, double dy, double dz) {
		m_20256_(deltaMovement.m_82520_(dx, dy, dz));
		f_19812_ = true;
	}

	/** onGround */
	public boolean m_20096_() {
		return onGround;
	}

	public boolean onGround() {
		return m_20096_();
	}

	/** setMaxUpStep */
	public void m_274367_(float step) {
		maxUpStep = step;
	}

	/** maxUpStep */
	public float m_274421_() {
		return maxUpStep;
	}

	/** isNoGravity */
	public boolean m_20068_() {
		return noGravity;
	}

	/** Stand-in: whether a block stops movement (full-cube collision). */
	protected boolean isBlocking(BlockPos pos) {
		return level.m_8055_(pos).blocksMotion();
	}

	private boolean collides(double x, double y, double z) {
		double w = m_20205_() / 2.0 - 1.0E-4;
		int x0 = (int) Math.floor(x - w), x1 = (int) Math.floor(x + w);
		int y0 = (int) Math.floor(y + 1.0E-4), y1 = (int) Math.floor(y + Math.max(m_20206_(), 1.0E-3) - 1.0E-4);
		int z0 = (int) Math.floor(z - w), z1 = (int) Math.floor(z + w);
		for (int bx = x0; bx <= x1; bx++)
			for (int by = y0; by <= y1; by++)
				for (int bz = z0; bz <= z1; bz++)
					if (isBlocking(new BlockPos(bx, by, bz)))
						return true;
		return false;
	}

	/**
	 * move: moves by the vector against the level's blocks, axis by axis (y, then x, then z), stepping up
	 * ledges up to maxUpStep when on the ground; sets onGround and the collision flags, lands falls.
	 */
	public void m_6478_(MoverType mover, Vec3 move) {
		if (f_19794_) {
			m_6034_(x + move.x, y + move.y, z + move.z);
			return;
		}
		double nx = x, ny = y, nz = z;
		boolean hitY = false;
		if (move.y != 0) {
			int steps = (int) Math.ceil(Math.abs(move.y) / 0.25);
			double stepY = move.y / steps;
			for (int i = 0; i < steps; i++) {
				if (collides(nx, ny + stepY, nz)) {
					hitY = true;
					ny = move.y < 0 ? Math.floor(ny + stepY) + 1 : ny;
					if (move.y < 0 && collides(nx, ny, nz))
						ny = y;
					break;
				}
				ny += stepY;
			}
		}
		boolean grounded = hitY && move.y < 0;
		boolean hitX = false, hitZ = false;
		double[] xz = { nx, ny, nz };
		// X always goes before Z here; the game moves along the larger of the two first.
		hitX = moveHorizontal(xz, move.x, 0, grounded || onGround);
		hitZ = moveHorizontal(xz, 0, move.z, grounded || onGround);
		double walked = Math.sqrt((xz[0] - x) * (xz[0] - x) + (xz[2] - z) * (xz[2] - z));
		m_6034_(xz[0], xz[1], xz[2]);
		f_19862_ = hitX || hitZ;
		f_19863_ = hitY;
		onGround = grounded;
		if (hitX || hitY || hitZ)
			deltaMovement = new Vec3(hitX ? 0 : deltaMovement.x, hitY ? 0 : deltaMovement.y, hitZ ? 0 : deltaMovement.z);
		if (onGround) {
			if (f_19789_ > 0)
				m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
			f_19789_ = 0;
			walkDist += walked;
			if (walkDist >= nextStep) {
				nextStep = walkDist + 1.0;
				BlockPos below = m_20183_().m_7495_();
				m_7355_(below, level.m_8055_(below));
			}
		} else if (move.y < 0)
			f_19789_ -= (float) move.y;
	}

	private boolean moveHorizontal(double[] p, double dx, double dz, boolean canStep) {
		if (dx == 0 && dz == 0)
			return false;
		double len = Math.abs(dx) + Math.abs(dz);
		int steps = (int) Math.ceil(len / 0.25);
		for (int i = 0; i < steps; i++) {
			double tx = p[0] + dx / steps, tz = p[2] + dz / steps;
			if (!collides(tx, p[1], tz)) {
				p[0] = tx;
				p[2] = tz;
				continue;
			}
			double up = Math.floor(p[1]) + 1 - p[1];
			if (up <= 0)
				up = 1;
			if (canStep && up <= maxUpStep + 1.0E-4 && !collides(tx, p[1] + up, tz) && !collides(p[0], p[1] + up, p[2])) {
				p[0] = tx;
				p[1] += up;
				p[2] = tz;
				continue;
			}
			return true;
		}
		return false;
	}

	/** causeFallDamage: only living entities are hurt by falls */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	/** isInWater */
	public boolean m_20069_() {
		// Checked on demand at the feet and mid-height blocks; the game reads a flag its tick sets
		// from fluid contact.
		return level.m_6425_(m_20183_()) == FluidState.WATER || level.m_6425_(BlockPos.m_274561_(x, y + m_20206_() * 0.5, z)) == FluidState.WATER;
	}

	/** playStepSound: plain, quiet unless overridden */
	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	/** getSoundSource */
	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	/** playSound: heard from where the entity stands, unless it is silent */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent && sound != null)
			level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
	}

	// ---- flags ----

	/** isShiftKeyDown */
	public boolean m_6144_() {
		return shiftKeyDown;
	}

	/** setShiftKeyDown */
	public void m_20260_(boolean down) {
		shiftKeyDown = down;
	}

	/** isCrouching */
	public boolean m_6047_() {
		// Follows the shift key here; the game checks for the crouching pose.
		return shiftKeyDown;
	}

	/** setSprinting */
	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/** isInvisible */
	public boolean m_20145_() {
		return invisible;
	}

	/** setInvisible */
	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	/** isInvulnerable */
	public boolean m_20147_() {
		return invulnerable;
	}

	/** setInvulnerable */
	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	/** isInvulnerableTo */
	public boolean m_6673_(DamageSource source) {
		// There is no creative-player exception here; in the game, a creative player can hurt an
		// invulnerable entity.
		return removed || invulnerable && !source.bypassesInvulnerability() || source.isFire() && m_5825_();
	}

	/** isSpectator */
	public boolean m_5833_() {
		return false;
	}

	public boolean isSpectator() {
		return m_5833_();
	}

	/** fireImmune */
	public boolean m_5825_() {
		return type.m_20672_();
	}

	/** ignoreExplosion */
	public boolean m_6128_() {
		return false;
	}

	/** isPickable: whether projectiles and attacks can hit it */
	public boolean m_6087_() {
		return false;
	}

	/** getMyRidingOffset */
	public double m_6049_() {
		return 0.0;
	}

	/** setSecondsOnFire */
	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	// ---- life ----

	/** isAlive */
	/** handleEntityEvent: what the clients show for an entity event sent by broadcastEntityEvent */
	public void m_7822_(byte id) {
	}

	public boolean m_6084_() {
		return !removed;
	}

	/** isRemoved */
	public boolean m_146910_() {
		return removed;
	}

	/** discard: takes the entity out of the world */
	public void m_146870_() {
		if (removed)
			return;
		removed = true;
		ResourceLocation id = EntityType.m_20613_(type);
		Main.print("[remove] " + (id != null ? id : type));
	}

	public void discard() {
		m_146870_();
	}

	/** kill */
	public void m_6074_() {
		m_146870_();
	}

	/** hurt: a plain entity only notes the hit */
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source))
			return false;
		f_19812_ = true;
		return false;
	}

	/** playerTouch: a player's box touched this entity */
	public void m_6123_(Player player) {
	}

	/** tick */
	public void m_8119_() {
		m_6075_();
	}

	/** baseTick: remembers last position and rotation, counts ticks, burns */
	public void m_6075_() {
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
		if (remainingFireTicks > 0) {
			if (m_5825_() || m_20069_())
				remainingFireTicks = m_20069_() ? 0 : Math.max(0, remainingFireTicks - 4);
			else {
				if (remainingFireTicks % 20 == 0)
					m_6469_(m_269291_().m_269387_(), 1.0F);
				remainingFireTicks--;
			}
		}
		// Fixed at -128 here; the game uses the level's floor less 64, and discards a plain entity
		// there instead of hurting it.
		if (y < -128)
			m_6469_(m_269291_().m_269341_(), 4.0F);
		f_19797_++;
	}

	// ---- items ----

	/** setItemSlot: only living entities hold items */
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		m_8061_(slot, stack);
	}

	/** spawnAtLocation */
	public ItemEntity m_19983_(ItemStack stack) {
		return m_5552_(stack, 0.0F);
	}

	public ItemEntity spawnAtLocation(ItemStack stack) {
		return m_19983_(stack);
	}

	/** spawnAtLocation: drops the stack as an item entity at the feet, raised by yOffset */
	public ItemEntity m_5552_(ItemStack stack, float yOffset) {
		if (stack.m_41619_() || level.f_46443_)
			return null;
		ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
		item.m_32060_();
		level.m_7967_(item);
		return item;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format("%.2f", x) + ", y="
				+ String.format("%.2f", y) + ", z=" + String.format("%.2f", z) + "]";
	}
}
