// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.ItemInHandLayer (1.20.1): not the game.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Held items; a Recorder notes them as "item ID right_hand" / "left_hand". */
public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
	public ItemInHandLayer(RenderLayerParent<T, M> parent) {
		super(parent);
	}

	@Override
	public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// The main hand is always taken as right, where the game swaps hands for a left-handed
		// entity; items are only noted, never drawn.
		draw(entity.m_21205_(), "right_hand", buffers);
		draw(entity.m_21206_(), "left_hand", buffers);
	}

	private static void draw(ItemStack stack, String hand, MultiBufferSource buffers) {
		if (!stack.m_41619_() && buffers instanceof MultiBufferSource.Recorder rec)
			rec.note("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + hand);
	}
}
