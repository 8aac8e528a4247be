// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ArrowRenderer (1.20.1): not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Flat quads cut out of the texture: the crossed shaft and the back end; a Recorder gets one section for them. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
	public ArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
		if (buffers instanceof MultiBufferSource.Recorder rec) rec.section("quads");
		// The quads are only named here, where the game also turns them by the arrow's yaw and
		// pitch.
		VertexConsumer out = buffers.m_6299_(RenderType.m_110452_(m_5478_(entity)));
		out.part("back");
		out.part("shaft");
		super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
	}
}
