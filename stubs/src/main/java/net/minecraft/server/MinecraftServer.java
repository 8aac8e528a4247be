// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (1.20.1): not the game.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The integrated server: its levels (the overworld, the nether and the end), players, advancements, commands and tick counter. */
public class MinecraftServer implements Executor {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Commands commands = new Commands(this);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final Path worldPath;
	private final Thread serverThread = Thread.currentThread();
	private int tickCount;
	private int actions;

	public MinecraftServer(Path worldPath, long seed) {
		this.worldPath = worldPath;
		for (ResourceKey<Level> dimension : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_))
			levels.put(dimension, new ServerLevel(this, dimension, seed, worldPath));
		ServerLifecycleHooks.setCurrentServer(this);
	}

	/** overworld */
	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	/** getAllLevels */
	public Iterable<ServerLevel> m_129785_() {
		return Collections.unmodifiableCollection(levels.values());
	}

	/** getPlayerList */
	public PlayerList m_6846_() {
		return playerList;
	}

	public PlayerList getPlayerList() {
		return m_6846_();
	}

	/** getAdvancements */
	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerAdvancementManager getAdvancements() {
		return m_129889_();
	}

	/** getCommands */
	public Commands m_129892_() {
		return commands;
	}

	/** getWorldPath */
	public Path m_129843_(LevelResource resource) {
		return worldPath.resolve(resource.m_78187_()).normalize();
	}

	public Path getWorldPath(LevelResource resource) {
		return m_129843_(resource);
	}

	/** isSameThread */
	public boolean m_18695_() {
		return Thread.currentThread() == serverThread;
	}

	/**
	 * On the server thread a task runs at once, unless a player's action is being handled (as the game handles a
	 * packet): then, as from another thread, it waits for the next tick.
	 */
	@Override
	public void execute(Runnable task) {
		if (m_18695_() && actions == 0)
			task.run();
		else
			synchronized (tasks) {
				tasks.add(task);
			}
	}

	/**
	 * One server tick: queued tasks, ServerTickEvent START, then for each level LevelTickEvent START, the level's
	 * own tick (time, blocks, entities), PlayerTickEvent START and END for each of its players, LevelTickEvent END;
	 * and ServerTickEvent END.
	 */
	public void tickServer() {
		for (Runnable r; (r = pollTask()) != null;)
			r.run();
		tickCount++;
		// haveTime always answers true here; the game's reports whether the tick still has time.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level, () -> true));
			level.tickLevel();
			for (ServerPlayer p : level.m_6907_().toArray(new ServerPlayer[0])) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level, () -> true));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
	}

	/** Stand-in: handles a player's action (a command of the host) as the game handles a packet from the client. */
	public void runAction(Runnable action) {
		actions++;
		try {
			action.run();
		} finally {
			actions--;
		}
	}

	private Runnable pollTask() {
		synchronized (tasks) {
			return tasks.poll();
		}
	}
}
