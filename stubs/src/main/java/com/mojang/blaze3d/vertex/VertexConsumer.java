// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer (1.20.1): not the game.
package com.mojang.blaze3d.vertex;

/** No vertices here: a model part that would be drawn reports its name instead. */
public interface VertexConsumer {
	void part(String name);
}
