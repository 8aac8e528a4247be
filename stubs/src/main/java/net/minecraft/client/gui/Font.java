// Stand-in for Minecraft's net.minecraft.client.gui.Font (1.20.1): not the game.
package net.minecraft.client.gui;

/** A fixed-width font: every shown character is 6 px wide; § formatting codes take no width. */
public class Font {
	public int m_92895_(String text) {
		return 6 * text.replaceAll("§.", "").length();
	}
}
