// Stand-in for Minecraft's net.minecraft.world.entity.EntityType (1.20.1): not the game.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity: how to make one, its box size and category. Vanilla types register under their ids. */
public class EntityType<T extends Entity> {
	public static final EntityType<AreaEffectCloud> f_20476_ = register("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F));
	public static final EntityType<Arrow> f_20548_ = register("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
	public static final EntityType<ThrownEgg> f_20483_ = register("egg", Builder.<ThrownEgg>m_20704_(ThrownEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
	public static final EntityType<Pig> f_20510_ = register("pig", Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
	public static final EntityType<ThrownPotion> f_20486_ = register("potion", Builder.<ThrownPotion>m_20704_(ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<Snowball> f_20477_ = register("snowball", Builder.<Snowball>m_20704_(Snowball::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<ThrownTrident> f_20462_ = register("trident", Builder.<ThrownTrident>m_20704_(ThrownTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

	private final EntityFactory<T> factory;
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
	private final MobCategory category;
	private final float width, height;
	private final boolean fireImmune;
	private final String name;

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(id);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
		return type;
	}

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, String name,
			BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.fireImmune = fireImmune;
		this.name = name;
		this.clientFactory = clientFactory;
	}

	/** getKey */
	public static ResourceLocation m_20613_(EntityType<?> type) {
		return ForgeRegistries.ENTITY_TYPES.getKey(type);
	}

	/** byString */
	public static Optional<EntityType<?>> m_20632_(String id) {
		ResourceLocation rl;
		try {
			rl = new ResourceLocation(id);
		} catch (RuntimeException e) {
			return Optional.empty();
		}
		return ForgeRegistries.ENTITY_TYPES.containsKey(rl) ? Optional.of(ForgeRegistries.ENTITY_TYPES.getValue(rl)) : Optional.empty();
	}

	/** builtInRegistryHolder */
	public Holder.Reference<EntityType<?>> m_204041_() {
		ResourceLocation id = m_20613_(this);
		// Each call builds a new Holder.Reference, unlike the game, which keeps one holder per
		// type and returns that same one every time.
		return new Holder.Reference<>(ResourceKey.m_135785_(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), id != null ? id : new ResourceLocation(name)), this);
	}

	/** create: a new entity of this type in the level (not yet added to it) */
	public T m_20615_(Level level) {
		// The factory is called without checking the level's enabled features; the game's create
		// returns null for a type whose feature is off.
		return factory.m_20721_(this, level);
	}

	public T create(Level level) {
		return m_20615_(level);
	}

	/** Forge customClientSpawn: the client twin made through the client factory, else the common one. */
	public T customClientSpawn(PlayMessages.SpawnEntity packet, Level level) {
		return clientFactory != null ? clientFactory.apply(packet, level) : m_20615_(level);
	}

	/** spawn: made at the block's bottom centre, facing a random way, finalized and added to the level */
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		float yaw = level.f_46441_.m_188501_() * 360.0F;
		entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0.0F);
		if (entity instanceof Mob mob) {
			mob.m_5616_(yaw);
			mob.m_5618_(yaw);
			mob.m_6518_(level, level.m_6436_(pos), spawnType, null, null);
		}
		level.m_7967_(entity);
		return entity;
	}

	/** getWidth */
	public float m_20678_() {
		return width;
	}

	/** getHeight */
	public float m_20679_() {
		return height;
	}

	/** fireImmune */
	public boolean m_20672_() {
		return fireImmune;
	}

	/** getDescriptionId */
	public String m_20675_() {
		ResourceLocation id = m_20613_(this);
		return id == null ? "entity." + name : "entity." + id.m_135827_() + "." + id.m_135815_();
	}

	/** getDescription */
	public Component m_20676_() {
		return Component.m_237115_(m_20675_());
	}

	@Override
	public String toString() {
		ResourceLocation id = m_20613_(this);
		return id == null ? name : id.toString();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F, height = 1.8F;
		private boolean fireImmune;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		/** of */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		/** sized */
		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** fireImmune */
		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/**
		 * This stub drops the argument and only returns the builder, while Forge's builder stores
		 * the value for the type's network tracking; setTrackingRange and setUpdateInterval below
		 * do the same here.
		 */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
			this.clientFactory = clientFactory;
			return this;
		}

		/** build */
		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, category, width, height, fireImmune, name, clientFactory);
		}
	}
}
