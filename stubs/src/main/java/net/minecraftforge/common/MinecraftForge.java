// Stand-in for Forge's net.minecraftforge.common.MinecraftForge (1.20.1): not the game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The game (FORGE) bus: ticks, entities, players, levels. */
	public static final IEventBus EVENT_BUS = new EventBus("forge");
}
