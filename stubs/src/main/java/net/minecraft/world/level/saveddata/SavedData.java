// Stand-in for Minecraft's net.minecraft.world.level.saveddata.SavedData (1.20.1): not the game.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Data kept per level and written to the world folder when marked dirty. */
public abstract class SavedData {
	private boolean dirty;

	public SavedData() {}

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() { m_77760_(true); }
	public void m_77760_(boolean d) { dirty = d; }
	public boolean m_77764_() { return dirty; }
}
