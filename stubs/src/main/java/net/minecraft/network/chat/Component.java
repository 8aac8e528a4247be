// Stand-in for Minecraft's net.minecraft.network.chat.Component (1.20.1): not the game.
package net.minecraft.network.chat;

/** A piece of chat text; its plain string is what the stand-in prints. */
public interface Component {
	String getString();

	/** copy */
	MutableComponent m_6881_();

	default MutableComponent copy() {
		return m_6881_();
	}

	/** literal */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	/** translatable */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}
}
