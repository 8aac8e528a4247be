// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (1.20.1): not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

/**
 * Literal text or a translation key, then the appended siblings. Translation keys resolve
 * through LANGUAGE (filled by the host from the en_us lang files); a key with no entry shows as itself.
 */
public class MutableComponent implements Component {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text, key;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> style = new ArrayList<>();

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		if (text != null)
			sb.append(text);
		else
			sb.append(LANGUAGE.getOrDefault(key, key));
		for (Component c : siblings)
			sb.append(c.getString());
		return sb.toString();
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent c = new MutableComponent(text, key);
		c.siblings.addAll(siblings);
		c.style.addAll(style);
		return c;
	}

	/** append */
	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(Component sibling) {
		return m_7220_(sibling);
	}

	/** append */
	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	public MutableComponent append(String text) {
		return m_130946_(text);
	}

	/** withStyle */
	public MutableComponent m_130940_(ChatFormatting format) {
		style.add(format);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		return m_130940_(format);
	}

	/** withStyle */
	public MutableComponent m_130944_(ChatFormatting... formats) {
		Collections.addAll(style, formats);
		return this;
	}

	@Override
	public String toString() {
		return getString();
	}
}
