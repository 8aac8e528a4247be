// Stand-in for Minecraft's net.minecraft.ChatFormatting (1.20.1): not the game.
package net.minecraft;

/** Text colours and styles; as a string a formatting is its section-sign code. */
public enum ChatFormatting {
	DARK_RED('4'),
	GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
	BOLD('l'), UNDERLINE('n'), ITALIC('o');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
