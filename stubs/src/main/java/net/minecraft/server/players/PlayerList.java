// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (1.20.1): not the game.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The players online, in login order, and their advancement progress and persistent data (kept across logins). */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
	private final Map<UUID, CompoundTag> savedData = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** placeNewPlayer: the player is already in its level; it joins the list and PlayerLoggedInEvent is posted. */
	public void m_11261_(ServerPlayer player) {
		CompoundTag saved = savedData.get(player.m_20148_());
		if (saved != null)
			player.getPersistentData().m_128391_(saved);
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** remove: PlayerLoggedOutEvent is posted, then the player leaves the list. */
	public void m_11286_(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		// Kept in memory only; the game writes it to the player's data file.
		savedData.put(player.m_20148_(), player.getPersistentData().m_6426_());
	}

	/** getPlayers */
	public List<ServerPlayer> m_11314_() {
		return Collections.unmodifiableList(players);
	}

	/** getPlayer */
	public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(id))
				return p;
		return null;
	}

	/** getPlayerByName */
	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : players)
			if (p.m_6302_().equalsIgnoreCase(name))
				return p;
		return null;
	}

	/** getPlayerAdvancements */
	public PlayerAdvancements m_11296_(ServerPlayer player) {
		return advancements.computeIfAbsent(player.m_20148_(), k -> new PlayerAdvancements(player));
	}

	/** broadcastSystemMessage: to every player online (overlay: in the action bar) */
	public void m_240416_(Component message, boolean overlay) {
		// Prints once, ignoring overlay; the game sends it to each player online.
		Main.print("[broadcast] " + message.getString());
	}

	public void broadcastSystemMessage(Component message, boolean overlay) {
		m_240416_(message, overlay);
	}
}
