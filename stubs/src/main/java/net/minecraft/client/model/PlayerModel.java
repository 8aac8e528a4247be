// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel (1.20.1): not the game.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_;
	private final ModelPart f_103373_, f_103379_;
	private final boolean f_103380_;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		f_103380_ = slim;
		f_103379_ = root.m_171324_("ear");
		f_103373_ = root.m_171324_("cloak");
		f_103374_ = root.m_171324_("left_sleeve");
		f_103375_ = root.m_171324_("right_sleeve");
		f_103376_ = root.m_171324_("left_pants");
		f_103377_ = root.m_171324_("right_pants");
		f_103378_ = root.m_171324_("jacket");
	}

	public static MeshDefinition m_170825_(CubeDeformation grow, boolean slim) {
		MeshDefinition mesh = HumanoidModel.m_170681_(grow, 0F);
		PartDefinition root = mesh.m_171576_();
		CubeDeformation outer = grow.m_171469_(0.25F);
		root.m_171599_("ear", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-3, -6, -1, 6, 6, 1, grow), PartPose.f_171404_);
		root.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5, 0, -1, 10, 16, 1, grow), PartPose.m_171419_(0, 0, 0));
		int w = slim ? 3 : 4;
		float y = slim ? 2.5F : 2F;
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1, -2, -2, w, 12, 4, grow), PartPose.m_171419_(5, y, 0));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(1 - w, -2, -2, w, 12, 4, grow), PartPose.m_171419_(-5, y, 0));
		root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1, -2, -2, w, 12, 4, outer), PartPose.m_171419_(5, y, 0));
		root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(1 - w, -2, -2, w, 12, 4, outer), PartPose.m_171419_(-5, y, 0));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12, 0));
		root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(1.9F, 12, 0));
		root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(-1.9F, 12, 0));
		root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4, 0, -2, 8, 12, 4, outer), PartPose.f_171404_);
		return mesh;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		f_103374_.m_104315_(f_102812_);
		f_103375_.m_104315_(f_102811_);
		f_103376_.m_104315_(f_102814_);
		f_103377_.m_104315_(f_102813_);
		f_103378_.m_104315_(f_102810_);
		// These cloak offsets skip the game's check of the chest slot, which uses other offsets
		// while chest armor is worn.
		f_103373_.m_104227_(0, f_102817_ ? 1.85F : 0F, f_102817_ ? 1.4F : 0F);
	}

	@Override
	public void m_8009_(boolean visible) {
		super.m_8009_(visible);
		for (ModelPart p : List.of(f_103374_, f_103375_, f_103376_, f_103377_, f_103378_)) p.f_104207_ = visible;
	}

	@Override
	protected List<ModelPart> parts() {
		List<ModelPart> all = new ArrayList<>(super.parts());
		all.addAll(List.of(f_103374_, f_103375_, f_103376_, f_103377_, f_103378_));
		return all;
	}

	public void m_103411_(PoseStack pose, VertexConsumer out, int light, int overlay) {
		f_103373_.m_104301_(pose, out, light, overlay);
	}
}
