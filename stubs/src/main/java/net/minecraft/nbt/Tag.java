// Stand-in for Minecraft's net.minecraft.nbt.Tag (1.20.1): not the game.
package net.minecraft.nbt;

public interface Tag {
	/** copy */
	Tag m_6426_();
}
