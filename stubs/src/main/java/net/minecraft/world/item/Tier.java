// Stand-in for Minecraft's net.minecraft.world.item.Tier (1.20.1): not the game.
package net.minecraft.world.item;

public interface Tier {
	int m_6609_();

	float m_6624_();

	float m_6631_();
}
