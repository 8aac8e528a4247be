// Stand-in for Minecraft's net.minecraft.world.level.Level (1.20.1): not the game.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A flat world kept by position: bedrock at y 0, stone 1..59, dirt 60..62, grass at 63, air above; only changed
 * positions are stored. Also the block entities, the entities, time, weather, game rules, heightmaps and light.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = dim("overworld"), f_46429_ = dim("the_nether"), f_46430_ = dim("the_end");
	public static final ResourceKey<Level> OVERWORLD = f_46428_, NETHER = f_46429_, END = f_46430_;
	public static final int MIN_Y = -64, MAX_Y = 320;
	private static int nextEntityId = 1;

	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_, isClientSide;
	protected final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> changed = new HashMap<>();
	private final Map<Long, Integer> changedTop = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime, dayTime;
	protected boolean raining, thundering;
	protected int rainTime;
	public GameRules gameRules = new GameRules();
	private DamageSources damageSources;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.f_46443_ = this.isClientSide = clientSide;
	}

	private static ResourceKey<Level> dim(String name) {
		return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation(name));
	}

	public ResourceKey<Level> m_46472_() { return dimension; }
	public ResourceKey<Level> dimension() { return m_46472_(); }
	@Override public boolean m_5776_() { return f_46443_; }
	public boolean isClientSide() { return m_5776_(); }
	public RandomSource m_213780_() { return f_46441_; }
	public MinecraftServer m_7654_() { return null; }
	public MinecraftServer getServer() { return m_7654_(); }
	public GameRules m_46469_() { return gameRules; }
	public long m_46467_() { return gameTime; }
	public long m_46468_() { return dayTime; }
	public long m_8044_() { return dayTime; }

	public DamageSources m_269111_() {
		if (damageSources == null) damageSources = new DamageSources();
		return damageSources;
	}

	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(gameTime, dayTime); }

	// ---- blocks ----

	/** What the flat world has at a height before anything is changed. */
	public static BlockState generated(int y) {
		Block b = y == 0 ? Blocks.f_50752_ : y >= 1 && y <= 59 ? Blocks.STONE : y >= 60 && y <= 62 ? Blocks.DIRT : y == 63 ? Blocks.GRASS_BLOCK : Blocks.f_50016_;
		return b.m_49966_();
	}

	private static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }

	public boolean isInWorldBounds(BlockPos pos) { return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y; }

	@Override public BlockState m_8055_(BlockPos pos) {
		// Positions outside the build height give plain air here; the game's Level gives void air
		// for them.
		if (!isInWorldBounds(pos)) return Blocks.f_50016_.m_49966_();
		BlockState s = changed.get(pos);
		return s != null ? s : generated(pos.m_123342_());
	}
	public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

	@Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
	public boolean isEmptyBlock(BlockPos pos) { return m_46859_(pos); }
	public boolean m_46805_(BlockPos pos) { return isInWorldBounds(pos); }

	/** Sets the block (flags as in the game, not needed here); prints it; false when nothing changed. */
	@Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!isInWorldBounds(pos)) return false;
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		pos = pos.m_7949_();
		if (state == generated(pos.m_123342_())) changed.remove(pos);
		else changed.put(pos, state);
		changedTop.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && old.m_60734_() != state.m_60734_()) {
			be.m_7651_();
			blockEntities.remove(pos);
			be = null;
		}
		if (be != null) be.m_155250_(state);
		else if (state.m_60734_() instanceof EntityBlock eb) {
			be = eb.m_142194_(pos, state);
			if (be != null) {
				be.m_142339_(this);
				blockEntities.put(pos, be);
			}
		}
		if (!f_46443_) Main.print("[block] " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
		return true;
	}
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }
	public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
	public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

	/** Breaks the block to air; with drops, its item falls as an item entity. */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		if (drop && !f_46443_) {
			Item item = state.m_60734_().m_5456_();
			if (item != Items.f_41852_)
				m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
		}
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) { return m_46953_(pos, drop, breaker); }

	/**
	 * Empty here; the game's server level sends the breaking progress to nearby players.
	 */
	public void m_6801_(int breakerId, BlockPos pos, int progress) {}
	public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) { m_6801_(breakerId, pos, progress); }
	public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}
	public void m_46672_(BlockPos pos, Block block) {}

	/** The strongest redstone signal the neighbours send into the position. */
	public int m_277086_(BlockPos pos) {
		int best = 0;
		for (Direction d : Direction.values()) {
			BlockPos n = pos.m_121945_(d);
			BlockState s = m_8055_(n);
			// Only signal sources next to the position count here; the game also counts strong
			// power conducted through a solid neighbouring block.
			if (s.m_60803_()) best = Math.max(best, s.m_60746_(this, n, d));
		}
		return best;
	}

	// ---- heightmaps, sky and light ----

	/** One above the highest block of the column that counts for the heightmap type. */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = Math.max(63, changedTop.getOrDefault(column(x, z), MIN_Y));
		for (int y = top; y >= MIN_Y; y--)
			if (type.m_64299_().test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
		return MIN_Y;
	}

	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); }
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return m_5452_(type, pos); }

	/** Nothing but air above. */
	public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()); }

	private boolean hasSkyLight() { return dimension != f_46429_ && dimension != f_46430_; }

	/**
	 * Light of a layer at a position: from the nearest source along a path through blocks that let light pass,
	 * one level lost per step. Sky sources are sky-visible positions (15), block sources give their emission.
	 */
	public int m_45517_(LightLayer layer, BlockPos start) {
		if (layer == LightLayer.SKY && !hasSkyLight()) return 0;
		int best = 0;
		Set<BlockPos> seen = new HashSet<>();
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		ArrayDeque<Integer> dist = new ArrayDeque<>();
		queue.add(start);
		dist.add(0);
		seen.add(start);
		while (!queue.isEmpty()) {
			BlockPos p = queue.poll();
			int d = dist.poll();
			if (15 - d <= best) break;
			BlockState s = m_8055_(p);
			int src = layer == LightLayer.SKY ? (m_45527_(p) ? 15 : 0) : s.m_60791_();
			best = Math.max(best, src - d);
			if (p != start && s.m_60739_(this, p) >= 15) continue;
			for (Direction dir : Direction.values()) {
				BlockPos n = p.m_121945_(dir);
				if (isInWorldBounds(n) && seen.add(n)) {
					queue.add(n);
					dist.add(d + 1);
				}
			}
		}
		return best;
	}

	/** How much the sky light is dimmed now (0 bright day .. 11 night), from the time of day and the weather. */
	public int m_7445_() {
		// The game takes the sun angle from the dimension's time-of-day curve and fades rain and
		// thunder in gradually; here dayTime maps linearly and weather switches at once.
		double t = Math.floorMod(dayTime, 24000L) / 24000.0;
		double bright = Math.max(0, Math.min(1, Math.cos((t - 0.25) * 2 * Math.PI) * 2 + 0.7));
		if (raining) bright *= 11 / 16.0;
		if (raining && thundering) bright *= 11 / 16.0;
		return (int) ((1 - bright) * 11);
	}

	public int m_46803_(BlockPos pos) { return Math.max(m_45517_(LightLayer.SKY, pos) - m_7445_(), m_45517_(LightLayer.BLOCK, pos)); }
	public boolean m_46461_() { return hasSkyLight() && m_7445_() < 4; }
	public boolean m_46462_() { return hasSkyLight() && !m_46461_(); }
	public boolean m_46471_() { return raining; }
	public boolean m_46470_() { return raining && thundering; }

	/** No block with collision inside the entity's box. */
	public boolean m_45786_(Entity entity) {
		// Whole block cells are tested with blocksMotion here; the game tests the blocks'
		// collision shapes against the box and also counts hard-collision entities and the world
		// border.
		AABB b = entity.m_20191_();
		for (int x = (int) Math.floor(b.f_82288_); x < Math.ceil(b.f_82291_); x++)
			for (int y = (int) Math.floor(b.f_82289_); y < Math.ceil(b.f_82292_); y++)
				for (int z = (int) Math.floor(b.f_82290_); z < Math.ceil(b.f_82293_); z++)
					if (m_8055_(new BlockPos(x, y, z)).blocksMotion()) return false;
		return true;
	}

	// ---- entities ----

	/** Stand-in: a fresh id for a new entity. */
	public static synchronized int nextEntityId() { return nextEntityId++; }

	/** Adds the entity (EntityJoinLevelEvent first: canceled means not added) and prints the spawn. */
	public boolean m_7967_(Entity e) {
		if (e.m_146910_() || entities.contains(e)) return false;
		// Ids are handed out here on adding; in the game each entity gets its id when it is
		// constructed.
		e.m_20234_(nextEntityId());
		e.m_284535_(this);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
		entities.add(e);
		if (!f_46443_) Main.print("[spawn] " + EntityType.m_20613_(e.m_6095_()) + " " + (int) Math.floor(e.m_20185_()) + " " + (int) Math.floor(e.m_20186_()) + " " + (int) Math.floor(e.m_20189_()));
		return true;
	}
	public boolean addFreshEntity(Entity e) { return m_7967_(e); }

	/** Stand-in: all entities in the level, removed ones excluded. */
	public List<Entity> entities() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities) if (!e.m_146910_()) out.add(e);
		return out;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.m_146910_() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = m_6443_(Entity.class, box, filter);
		out.remove(except);
		return out;
	}

	public List<? extends Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities) if (e instanceof Player p && !p.m_146910_()) out.add(p);
		return out;
	}

	/** The nearest player within the distance (any distance when negative); spectators never, creative ones not when asked. */
	public Player m_45924_(double x, double y, double z, double maxDist, boolean noCreative) {
		return m_5788_(x, y, z, maxDist, e -> !e.m_5833_() && !(noCreative && ((Player) e).m_7500_()));
	}

	/** The nearest player within the distance (any distance when negative) that the predicate accepts. */
	public Player m_5788_(double x, double y, double z, double maxDist, Predicate<Entity> which) {
		Player best = null;
		double bestSq = maxDist < 0 ? Double.MAX_VALUE : maxDist * maxDist;
		for (Player p : m_6907_()) {
			if (!which.test(p)) continue;
			double d = p.m_20275_(x, y, z);
			if (d < bestSq) {
				bestSq = d;
				best = p;
			}
		}
		return best;
	}
	public Player getNearestPlayer(double x, double y, double z, double maxDist, boolean noCreative) { return m_45924_(x, y, z, maxDist, noCreative); }
	public Player getNearestPlayer(double x, double y, double z, double maxDist, Predicate<Entity> which) { return m_5788_(x, y, z, maxDist, which); }
	public Player m_45930_(Entity e, double maxDist) { return m_45924_(e.m_20185_(), e.m_20186_(), e.m_20189_(), maxDist, false); }

	/**
	 * The handler runs on this entity at once; the game's server level instead sends the event to
	 * the clients tracking the entity.
	 */
	public void m_7605_(Entity e, byte event) { e.m_7822_(event); }
	public void broadcastEntityEvent(Entity e, byte event) { m_7605_(e, event); }

	// ---- sounds and particles ----

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only printed here; the game's server level sends the sound to players in range.
		Main.print("[sound] " + sound.m_11660_());
	}
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(except, x, y, z, sound, source, volume, pitch); }
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	// ---- ticking ----

	/** Stand-in: one game tick: time, weather, every entity's tick, then removed entities are dropped. */
	public void tickLevel() {
		gameTime++;
		if (gameRules.m_46207_(GameRules.f_46140_)) dayTime++;
		if (raining && gameRules.m_46207_(GameRules.f_46150_) && rainTime > 0 && --rainTime == 0) raining = thundering = false;
		for (Entity e : new ArrayList<>(entities)) if (!e.m_146910_()) e.m_8119_();
		entities.removeIf(Entity::m_146910_);
	}
}
