// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument (1.20.1): not the game.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	/** The point of an entity something looks from or at: its feet or its eyes. */
	public enum Anchor {
		/**
		 * Only EYES here; the game also has FEET.
		 */
		EYES
	}
}
