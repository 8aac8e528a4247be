// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (1.20.1): not the game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

/** A player on the server: its server, game mode (survival, creative, adventure, spectator) and advancements. */
public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	/**
	 * Never changed here, so creative and spectator checks are always false.
	 */
	private String gameMode = "survival";

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
		// the same id at every login, as an offline-mode server gives
		m_20084_(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
	}

	/** getAdvancements */
	public PlayerAdvancements m_8960_() {
		return f_8924_.m_6846_().m_11296_(this);
	}

	/** Stand-in: the game mode's name. */
	public String gameMode() {
		return gameMode;
	}

	@Override
	public boolean m_7500_() {
		return gameMode.equals("creative");
	}

	@Override
	public boolean m_5833_() {
		return gameMode.equals("spectator");
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}
}
