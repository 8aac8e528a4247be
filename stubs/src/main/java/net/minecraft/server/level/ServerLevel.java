// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (1.20.1): not the game.
package net.minecraft.server.level;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** The server's level of one dimension: the world of Level plus players, particles, weather and saved data. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, Path worldFolder) {
		super(dimension, false);
		this.server = server;
		f_46441_.m_188584_(seed);
		ResourceLocation id = dimension.m_135782_();
		Path dir = dimension == f_46428_ ? worldFolder : worldFolder.resolve("dimensions").resolve(id.m_135827_()).resolve(id.m_135815_());
		dataStorage = new DimensionDataStorage(new File(dir.toFile(), "data"));
	}

	@Override public MinecraftServer m_7654_() { return server; }
	public DimensionDataStorage m_8895_() { return dataStorage; }

	@Override public List<ServerPlayer> m_6907_() { return players; }
	public List<ServerPlayer> players() { return m_6907_(); }

	public Iterable<Entity> m_8583_() { return new ArrayList<>(entities); }

	public Entity m_8791_(UUID id) {
		for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
		return null;
	}

	/** Stand-in: a player enters this level (EntityJoinLevelEvent posted; no spawn line). */
	public void addNewPlayer(ServerPlayer player) {
		player.m_20234_(nextEntityId());
		player.m_284535_(this);
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this));
		if (!entities.contains(player)) entities.add(player);
		if (!players.contains(player)) players.add(player);
	}

	/** Stand-in: a player leaves this level. */
	public void removePlayer(ServerPlayer player) {
		entities.remove(player);
		players.remove(player);
	}

	public void m_8615_(long time) { dayTime = time; }

	/** Clear for clearTime ticks, or rain (and thunder) for weatherTime ticks. */
	public void m_8606_(int clearTime, int weatherTime, boolean rain, boolean thunder) {
		// clearTime is ignored and thunder needs rain here; the game keeps both times and both
		// flags as given.
		raining = rain;
		thundering = rain && thunder;
		rainTime = rain ? weatherTime : 0;
	}

	/** Prints the particles once; answers how many players are near enough (32 blocks) to see them. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Prints instead of sending each nearby player a packet, as the game does.
		Main.print("[particles] " + particle.m_6012_());
		int seen = 0;
		for (ServerPlayer p : players) if (p.m_20275_(x, y, z) < 32 * 32) seen++;
		return seen;
	}
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
	}

	/** Stand-in: writes dirty saved data to the world folder. */
	public void save() { dataStorage.m_78151_(); }

	@Override public void tickLevel() {
		super.tickLevel();
		players.removeIf(Entity::m_146910_);
		save();
	}
}
