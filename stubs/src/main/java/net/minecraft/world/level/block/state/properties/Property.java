// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property (1.20.1): not the game.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

	public String m_61708_() { return name; }
	public Class<T> m_61709_() { return clazz; }
	public abstract Collection<T> m_6908_();
	public String m_6940_(T value) { return String.valueOf(value).toLowerCase(java.util.Locale.ROOT); }

	/**
	 * Gives only the name, where the game's text lists name, class and values.
	 */
	@Override public String toString() { return name; }
}
