/*
 * Draws the springlock projectile with the stock arrow renderer and changes only the texture.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.entity.SpringlockProjectileEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SpringlockProjectileRenderer extends ArrowRenderer<SpringlockProjectileEntity> {
	/**
	 * Made once and shared, so every call of m_5478_ returns this same location; the humanoid
	 * renderers build a new one per call instead.
	 */
	private static final ResourceLocation texture = new ResourceLocation("mimic:textures/entities/springlock_projectile.png");

	public SpringlockProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(SpringlockProjectileEntity entity) {
		return texture;
	}
}
