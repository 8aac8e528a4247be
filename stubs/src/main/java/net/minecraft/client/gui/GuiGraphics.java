// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (1.20.1): not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Records what is drawn, one line each, at screen coordinates (after the pose's translation). */
public class GuiGraphics {
	public final List<String> lines = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	private String at(int x, int y) {
		Vector3f v = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
		return Math.round(v.x) + " " + Math.round(v.y);
	}

	public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
		lines.add("blit " + tex + " " + at(x, y) + " uv " + (int) u + " " + (int) v + " size " + w + "x" + h + " of " + texW + "x" + texH);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		String s = text.getString();
		lines.add("text " + at(x, y) + String.format(" #%06X", color & 0xFFFFFF) + (shadow ? " shadow" : "") + " \"" + s + "\"");
		return x + font.m_92895_(s) + (shadow ? 1 : 0);
	}

	public void m_280480_(ItemStack stack, int x, int y) {
		if (!stack.m_41619_()) lines.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + at(x, y));
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		// The game swaps a fill's corners into a fixed order before drawing; here they are
		// recorded as passed, so swapped arguments give a different line.
		lines.add("fill " + at(x1, y1) + " to " + at(x2, y2) + String.format(" #%08X", color));
	}
}
