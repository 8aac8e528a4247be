// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignText (1.20.1): not the game.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

/** The four lines of one side of a sign, its colour and glow; changed copies, never in place. */
public class SignText {
	private final Component[] messages;
	private final DyeColor color;
	private final boolean glowing;

	public SignText() { this(new Component[] { Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_("") }, DyeColor.BLACK, false); }

	public SignText(Component[] messages, DyeColor color, boolean glowing) { this.messages = messages; this.color = color; this.glowing = glowing; }

	/**
	 * Ignores the filtered flag; the game then returns its separate filtered lines.
	 */
	public Component m_276945_(int line, boolean filtered) { return messages[line]; }
	public DyeColor m_276773_() { return color; }
	public boolean m_276732_() { return glowing; }

	public SignText m_276913_(int line, Component text) {
		Component[] m = messages.clone();
		m[line] = text;
		return new SignText(m, color, glowing);
	}

	/**
	 * Always copies; the game returns itself for an unchanged colour or glow.
	 */
	public SignText m_276901_(DyeColor c) { return new SignText(messages, c, glowing); }
	public SignText m_277132_(boolean g) { return new SignText(messages, color, g); }

	@Override public String toString() {
		return Arrays.stream(messages).map(Component::getString).collect(Collectors.joining("|", "[", "]")) + " " + color + (glowing ? " glowing" : "");
	}
}
