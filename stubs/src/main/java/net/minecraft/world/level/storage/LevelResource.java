// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelResource (1.20.1): not the game.
package net.minecraft.world.level.storage;

/** A path inside the world folder. */
public class LevelResource {
	public static final LevelResource f_78182_ = new LevelResource(".");
	public static final LevelResource ROOT = f_78182_;

	private final String id;

	public LevelResource(String id) { this.id = id; }

	public String m_78187_() { return id; }

	@Override public String toString() { return "/" + id; }
}
