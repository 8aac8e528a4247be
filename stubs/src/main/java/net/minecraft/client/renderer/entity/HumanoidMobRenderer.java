// Stand-in for Minecraft's net.minecraft.client.renderer.entity.HumanoidMobRenderer (1.20.1): not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

/** A humanoid mob shows what it holds: the held-item layer comes first, before the subclass's layers. */
public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context, model, shadowRadius);
		// The game also adds the head and elytra layers, before this one.
		m_115326_(new ItemInHandLayer<>(this));
	}
}
