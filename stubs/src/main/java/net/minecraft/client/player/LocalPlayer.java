// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (1.20.1): not the game.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The player of this client. */
public class LocalPlayer extends AbstractClientPlayer {
	/** Stand-in for the connection: the server's player this one mirrors. */
	public Player serverPlayer;

	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	/** Closes the container on the server too, then the screen. */
	@Override
	public void m_6915_() {
		// The server player is called directly here, where the game sends a close packet.
		if (serverPlayer != null) serverPlayer.m_6915_();
		f_36096_ = null;
		Minecraft.m_91087_().m_91152_(null);
	}
}
