// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (1.20.1): not the game.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	static final float PI = (float) Math.PI, DEG = PI / 180F;
	public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;
	public ArmPose f_102815_ = ArmPose.EMPTY;
	public ArmPose f_102816_ = ArmPose.EMPTY;
	public boolean f_102817_;
	/** Stand-in: the name of the root part, the layer the model was baked from. */
	public final String layer;

	public HumanoidModel(ModelPart root) {
		super(RenderType::m_110458_);
		layer = root.name;
		f_102808_ = root.m_171324_("head");
		f_102809_ = root.m_171324_("hat");
		f_102810_ = root.m_171324_("body");
		f_102811_ = root.m_171324_("right_arm");
		f_102812_ = root.m_171324_("left_arm");
		f_102813_ = root.m_171324_("right_leg");
		f_102814_ = root.m_171324_("left_leg");
	}

	public static MeshDefinition m_170681_(CubeDeformation grow, float y) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -8, -4, 8, 8, 8, grow), PartPose.m_171419_(0, y, 0));
		root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -8, -4, 8, 8, 8, grow.m_171469_(0.5F)), PartPose.m_171419_(0, y, 0));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4, 0, -2, 8, 12, 4, grow), PartPose.m_171419_(0, y, 0));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3, -2, -2, 4, 12, 4, grow), PartPose.m_171419_(-5, 2 + y, 0));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1, -2, -2, 4, 12, 4, grow), PartPose.m_171419_(5, 2 + y, 0));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(-1.9F, 12 + y, 0));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12 + y, 0));
		return mesh;
	}

	/** Hand poses from what the entity holds, and crouching. */
	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		// The game's HumanoidModel leaves these fields to the player renderer, which weighs the
		// main arm and can pick other poses; this stub sets the right arm from the main hand and
		// the left from the off hand, with only ITEM or EMPTY.
		f_102816_ = entity.m_21205_().m_41619_() ? ArmPose.EMPTY : ArmPose.ITEM;
		f_102815_ = entity.m_21206_().m_41619_() ? ArmPose.EMPTY : ArmPose.ITEM;
		f_102817_ = entity.m_6047_();
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		f_102808_.f_104204_ = netHeadYaw * DEG;
		f_102808_.f_104203_ = headPitch * DEG;
		float walk = limbSwing * 0.6662F;
		f_102811_.m_171327_((float) Math.cos(walk + PI) * limbSwingAmount, 0, 0);
		f_102812_.m_171327_((float) Math.cos(walk) * limbSwingAmount, 0, 0);
		f_102813_.m_171327_((float) Math.cos(walk) * 1.4F * limbSwingAmount, 0, 0);
		f_102814_.m_171327_((float) Math.cos(walk + PI) * 1.4F * limbSwingAmount, 0, 0);
		f_102810_.f_104204_ = 0;
		if (f_102609_) {
			f_102811_.f_104203_ -= PI / 5;
			f_102812_.f_104203_ -= PI / 5;
			f_102813_.m_171327_(-1.4F, PI / 10, 0.07F);
			f_102814_.m_171327_(-1.4F, -PI / 10, -0.07F);
		}
		poseArm(f_102811_, f_102816_, -1);
		poseArm(f_102812_, f_102815_, 1);
		if (f_102608_ > 0) {
			float swing = (float) Math.sin(Math.sqrt(f_102608_) * 2 * PI) * 0.2F;
			f_102810_.f_104204_ = swing;
			f_102811_.f_104203_ -= (float) Math.sin(f_102608_ * PI) * 1.2F;
		}
		// Crouching here only tilts the body by 0.5 radians, while the game's model also bends the
		// arms and shifts the body, legs and head.
		f_102810_.f_104203_ = f_102817_ ? 0.5F : 0F;
		// idle breathing sway of the arms
		f_102811_.f_104205_ += (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		f_102812_.f_104205_ -= (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		f_102809_.m_104315_(f_102808_);
	}

	private void poseArm(ModelPart arm, ArmPose pose, int side) {
		switch (pose) {
			case ITEM -> arm.f_104203_ = arm.f_104203_ * 0.5F - PI / 10;
			case BLOCK -> arm.m_171327_(arm.f_104203_ * 0.5F - 0.94F, side * -PI / 6, 0);
			case BOW_AND_ARROW -> arm.m_171327_(-PI / 2 + f_102808_.f_104203_, f_102808_.f_104204_ + side * -0.1F, 0);
			case THROW_SPEAR -> arm.m_171327_(arm.f_104203_ * 0.5F - PI, 0, 0);
			default -> {}
		}
	}

	public void m_102872_(HumanoidModel<T> other) {
		m_102624_(other);
		other.f_102815_ = f_102815_;
		other.f_102816_ = f_102816_;
		other.f_102817_ = f_102817_;
		other.f_102808_.m_104315_(f_102808_);
		other.f_102809_.m_104315_(f_102809_);
		other.f_102810_.m_104315_(f_102810_);
		other.f_102811_.m_104315_(f_102811_);
		other.f_102812_.m_104315_(f_102812_);
		other.f_102813_.m_104315_(f_102813_);
		other.f_102814_.m_104315_(f_102814_);
	}

	public void m_8009_(boolean visible) {
		for (ModelPart p : parts()) p.f_104207_ = visible;
	}

	protected List<ModelPart> parts() {
		return List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
	}

	@Override
	public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
		// Every part is drawn at one scale here, so the young flag has no effect, unlike the game,
		// which shrinks the head and body parts of a young entity.
		for (ModelPart p : parts()) p.m_104306_(pose, out, light, overlay, r, g, b, a);
	}

	public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR }
}
