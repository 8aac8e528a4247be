// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType (1.20.1): not the game.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56742_ = new SoundType("stone", 1f, 1f);
	public static final SoundType f_56739_ = new SoundType("gravel", 1f, 1f);
	public static final SoundType f_56743_ = new SoundType("metal", 1f, 1.5f);
	public static final SoundType STONE = f_56742_;

	public final String name;
	public final float f_56731_, f_56732_;

	/**
	 * Holds a name, not the game's sound events.
	 */
	public SoundType(String name, float volume, float pitch) { this.name = name; f_56731_ = volume; f_56732_ = pitch; }
}
