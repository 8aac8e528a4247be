// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (1.20.1): not the game.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = m_118093_(0, 10);

	/** Packs the two overlay texture coordinates (u: white flash, v: red hurt tint) into one int. */
	public static int m_118093_(int u, int v) {
		return u | v << 16;
	}
}
