// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority (1.20.1): not the game.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
