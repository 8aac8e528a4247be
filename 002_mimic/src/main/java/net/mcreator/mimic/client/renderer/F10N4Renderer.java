/*
 * Renders the F10N4 mob with a custom model baked from that model's layer location, a 0.5 shadow
 * radius and a single fixed texture.
 */
package net.mcreator.mimic.client.renderer;

import net.mcreator.mimic.client.model.Modelfiona;
import net.mcreator.mimic.entity.F10N4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class F10N4Renderer extends MobRenderer<F10N4Entity, Modelfiona<F10N4Entity>> {
	public F10N4Renderer(EntityRendererProvider.Context context) {
		super(context, new Modelfiona<>(context.m_174023_(Modelfiona.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(F10N4Entity entity) {
		// The same texture is returned for every entity, built anew on each call.
		return new ResourceLocation("mimic:textures/entities/texture.png");
	}
}
