// Stand-in for Minecraft's net.minecraft.advancements.DisplayInfo (1.20.1): not the game.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

/** How an advancement shows: its title and frame. */
public class DisplayInfo {
	private final Component title;
	private final FrameType frame;

	public DisplayInfo(Component title, FrameType frame) {
		this.title = title;
		this.frame = frame;
	}

	/** getTitle */
	public Component m_14977_() {
		return title;
	}

	public Component getTitle() {
		return m_14977_();
	}

	/** getFrame */
	public FrameType m_14992_() {
		return frame;
	}

	public FrameType getFrame() {
		return m_14992_();
	}
}
