// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (1.20.1): not the game.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
