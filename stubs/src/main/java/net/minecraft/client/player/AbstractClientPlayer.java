// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (1.20.1): not the game.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it: the skin, the arm model ("slim" or "default"), the cape if any, the game mode. */
public abstract class AbstractClientPlayer extends Player {
	public ResourceLocation skin;
	public String modelName = "default";
	public ResourceLocation cape;
	public String gameMode = "survival";

	public AbstractClientPlayer(ClientLevel level, String name) {
		super(level, name);
		// The skin path is built from the name here, where the game takes it from the player's
		// info.
		skin = new ResourceLocation("skins/" + name.toLowerCase());
	}

	public ResourceLocation m_108560_() {
		return skin;
	}

	public ResourceLocation m_108561_() {
		return cape;
	}

	public String m_108564_() {
		return modelName;
	}

	@Override
	public boolean m_7500_() {
		return gameMode.equals("creative");
	}

	@Override
	public boolean m_5833_() {
		return gameMode.equals("spectator");
	}
}
