// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks (1.20.1): not the game.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** Set by the server when it starts and cleared when it stops. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
