// Stand-in for Minecraft's net.minecraft.client.player.RemotePlayer (1.20.1): not the game.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** Another player seen by this client. */
public class RemotePlayer extends AbstractClientPlayer {
	public RemotePlayer(ClientLevel level, String name) {
		super(level, name);
	}
}
