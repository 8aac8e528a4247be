// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (1.20.1): not the game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing with the texture it draws with. */
public class RenderType {
	public final String name;
	public final ResourceLocation texture;

	public RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/**
	 * Each call makes a new instance, unlike the game, which caches one RenderType per texture.
	 */
	public static RenderType m_110446_(ResourceLocation tex) { return new RenderType("entitySolid", tex); }

	public static RenderType m_110452_(ResourceLocation tex) { return new RenderType("entityCutout", tex); }

	public static RenderType m_110458_(ResourceLocation tex) { return new RenderType("entityCutoutNoCull", tex); }

	public static RenderType m_110473_(ResourceLocation tex) { return new RenderType("entityTranslucent", tex); }

	public static RenderType m_110488_(ResourceLocation tex) { return new RenderType("eyes", tex); }

	public static RenderType m_110431_(ResourceLocation tex) { return new RenderType("armorCutoutNoCull", tex); }

	@Override
	public String toString() {
		return name + " " + texture;
	}
}
