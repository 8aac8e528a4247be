// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem (1.20.1): not the game.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	/** Current shader colour (r, g, b, a); there is no GPU, the state is only kept. */
	public static final float[] SHADER_COLOR = {1F, 1F, 1F, 1F};
	public static boolean blend;

	private RenderSystem() {}

	public static void setShaderColor(float r, float g, float b, float a) {
		SHADER_COLOR[0] = r; SHADER_COLOR[1] = g; SHADER_COLOR[2] = b; SHADER_COLOR[3] = a;
	}

	public static void enableBlend() { blend = true; }

	public static void disableBlend() { blend = false; }

	/**
	 * Empty; the game sets alpha blending.
	 */
	public static void defaultBlendFunc() {}
}
