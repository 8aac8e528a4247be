// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer (1.20.1): not the game.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/** Each armor item worn in its own slot, drawn with the inner model for leggings, the outer one otherwise; the item may name its texture. */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
	private final A innerModel, outerModel;

	/**
	 * The model manager is ignored here, while the game takes the armor trim atlas from it.
	 */
	public HumanoidArmorLayer(RenderLayerParent<T, M> parent, A inner, A outer, ModelManager models) {
		super(parent);
		this.innerModel = inner;
		this.outerModel = outer;
	}

	@Override
	public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		for (EquipmentSlot slot : SLOTS) {
			ItemStack stack = entity.m_6844_(slot);
			if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) continue;
			boolean legs = slot == EquipmentSlot.LEGS;
			A model = legs ? innerModel : outerModel;
			m_117386_().m_102872_(model);
			model.m_8009_(false);
			switch (slot) {
				case HEAD -> { model.f_102808_.f_104207_ = true; model.f_102809_.f_104207_ = true; }
				case CHEST -> { model.f_102810_.f_104207_ = true; model.f_102811_.f_104207_ = true; model.f_102812_.f_104207_ = true; }
				case LEGS -> { model.f_102810_.f_104207_ = true; model.f_102813_.f_104207_ = true; model.f_102814_.f_104207_ = true; }
				default -> { model.f_102813_.f_104207_ = true; model.f_102814_.f_104207_ = true; }
			}
			String custom = armor.getArmorTexture(stack, entity, slot, null);
			ResourceLocation name = new ResourceLocation(armor.m_40401_().m_6082_());
			ResourceLocation tex = custom != null ? new ResourceLocation(custom)
					: new ResourceLocation(name.m_135827_(), "textures/models/armor/" + name.m_135815_() + "_layer_" + (legs ? 2 : 1) + ".png");
			// Each piece gets one plain pass: unlike the game, there is no dye tint or overlay for
			// dyeable armor, no trim, no enchantment glint and no item-supplied model.
			model.m_7695_(pose, buffers.m_6299_(RenderType.m_110431_(tex)), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
		}
	}
}
