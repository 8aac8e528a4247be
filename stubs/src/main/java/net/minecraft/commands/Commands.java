// Stand-in for Minecraft's net.minecraft.commands.Commands (1.20.1): not the game.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The server's command dispatcher; the stand-in knows the commands the mod runs: tellraw. */
public class Commands {
	private final MinecraftServer server;

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	/** performPrefixedCommand: runs a command line (a leading '/' is dropped); answers the result, 0 on failure. */
	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		String[] parts = line.trim().split(" ", 3);
		try {
			switch (parts[0]) {
				case "tellraw": {
					if (parts.length < 3)
						throw new IllegalArgumentException("Incorrect argument for command");
					Component message = parseText(JsonParser.parseString(parts[2]));
					List<ServerPlayer> targets = players(source, parts[1]);
					// Each message goes out as parsed, without the game's per-player resolving of
					// selectors and scores, and an empty target list returns 0 without the game's
					// no-player error.
					for (ServerPlayer p : targets)
						p.m_213846_(message);
					return targets.size();
				}
				default:
					throw new IllegalArgumentException("Unknown or incomplete command: " + parts[0]);
			}
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_(e.getMessage() == null ? e.toString() : e.getMessage()));
			return 0;
		}
	}

	/** A target selector or a player name, resolved to players. */
	private List<ServerPlayer> players(CommandSourceStack source, String selector) {
		List<ServerPlayer> all = server.m_6846_().m_11314_();
		List<ServerPlayer> r = new ArrayList<>();
		switch (selector) {
			case "@a" -> r.addAll(all);
			case "@s" -> {
				if (source.m_81373_() instanceof ServerPlayer p)
					r.add(p);
			}
			case "@p" -> {
				Vec3 at = source.m_81371_();
				ServerPlayer best = null;
				double bestD = Double.MAX_VALUE;
				for (ServerPlayer p : all) {
					double d = dist(p, at);
					if (d < bestD) {
						bestD = d;
						best = p;
					}
				}
				if (best != null)
					r.add(best);
			}
			case "@r" -> {
				if (!all.isEmpty())
					r.add(all.get(source.m_81372_().f_46441_.m_188503_(all.size())));
			}
			default -> {
				ServerPlayer p = server.m_6846_().m_11255_(selector);
				if (p == null)
					throw new IllegalArgumentException("No player was found");
				r.add(p);
			}
		}
		return r;
	}

	private static double dist(Entity e, Vec3 at) {
		double dx = e.m_20185_() - at.f_82479_, dy = e.m_20186_() - at.f_82480_, dz = e.m_20189_() - at.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	/** A JSON text component: a string, an array, or an object with text/translate and extra. */
	public static Component parseText(JsonElement json) {
		if (json.isJsonPrimitive())
			return Component.m_237113_(json.getAsString());
		if (json.isJsonArray()) {
			MutableComponent c = null;
			for (JsonElement e : json.getAsJsonArray())
				c = c == null ? parseText(e).m_6881_() : c.m_7220_(parseText(e));
			return c == null ? Component.m_237113_("") : c;
		}
		if (!json.isJsonObject())
			throw new JsonParseException("Don't know how to turn " + json + " into a Component");
		// Only text, translate and extra are read; translate arguments, style keys such as color
		// or bold, and the game's other content kinds are ignored.
		JsonObject o = json.getAsJsonObject();
		MutableComponent c;
		if (o.has("text"))
			c = Component.m_237113_(o.get("text").getAsString());
		else if (o.has("translate"))
			c = Component.m_237115_(o.get("translate").getAsString());
		else
			throw new JsonParseException("Don't know how to turn " + json + " into a Component");
		if (o.has("extra"))
			for (JsonElement e : o.getAsJsonArray("extra"))
				c.m_7220_(parseText(e));
		return c;
	}
}
