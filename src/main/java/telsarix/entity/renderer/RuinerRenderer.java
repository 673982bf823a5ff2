/*
 * Registers a mob renderer for the ruiner entity and defines the box model it draws. The
 * registration hands over a factory that builds a MobRenderer around a new Modelruiner and a fixed
 * texture. The model's constructor builds a tree of boxes: the head, both arms and a small front
 * piece hang from the body, the headwear hangs from the head, and an angled pair hangs from the
 * headwear. The two legs stand alone. Each frame the animation method sets the arm and leg angles
 * from limb swing, and the render method draws the body tree and both legs.
 */
package telsarix.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import telsarix.entity.RuinerEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class RuinerRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(RuinerEntity.entity,
					renderManager -> new MobRenderer(renderManager, new Modelruiner(), 0.5f) {
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("dead_guys_pig_history:textures/ravager.png");
						}
					});
		}
	}

	public static class Modelruiner extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer head;
		private final ModelRenderer headwear;
		private final ModelRenderer bone;
		private final ModelRenderer left_arm;
		private final ModelRenderer right_arm;
		private final ModelRenderer bone2;
		private final ModelRenderer left_leg;
		private final ModelRenderer right_leg;

		public Modelruiner() {
			// Both sizes are set before any box is built, so the texture offsets given to each box
			// below are read against a 64 by 64 sheet.
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			// The pivot is at y 12 and the box spans y -12 to 0 from it, so the body's bottom
			// meets the legs' pivots at y 12 and it rises above them.
			body.func_78793_a(0.0F, 12.0F, 0.0F);
			body.func_78784_a(16, 16).func_228303_a_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

			head = new ModelRenderer(this);
			// The head is nested in the body, so this pivot is relative to the body's pivot and
			// the head follows any body movement.
			head.func_78793_a(0.0F, -10.0F, 0.0F);
			body.func_78792_a(head);
			setRotationAngle(head, 0.1309F, 0.0F, 0.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.4172F, -7.3659F, 8.0F, 8.0F, 8.0F, 0.0F, false);

			headwear = new ModelRenderer(this);
			headwear.func_78793_a(0.0F, 2.5828F, -3.3659F);
			head.func_78792_a(headwear);
			// The headwear box has the same 8-unit size as the head box but adds 0.25 inflation,
			// so it encloses the head as an outer shell.
			headwear.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, -7.1F, -5.1F);
			headwear.func_78792_a(bone);
			setRotationAngle(bone, -0.7418F, 0.0F, 0.0F);
			// The two boxes mirror each other across the centre line: one spans x 2.9 to 3.9 and
			// the other -3.9 to -2.9. Both are tilted together by the bone's rotation.
			bone.func_78784_a(48, 38).func_228303_a_(2.9F, -1.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);
			bone.func_78784_a(48, 38).func_228303_a_(-3.9F, -1.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

			left_arm = new ModelRenderer(this);
			left_arm.func_78793_a(6.0F, -10.0F, 0.0F);
			body.func_78792_a(left_arm);
			left_arm.func_78784_a(32, 48).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(-6.0F, -10.0F, 0.0F);
			body.func_78792_a(right_arm);
			right_arm.func_78784_a(40, 16).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 0.0F, 0.8F);
			body.func_78792_a(bone2);
			// Ten one-unit cubes at z -3.4 form a small frame on the body's front. The rows at y
			// -1 and y -3 fill x -2 to 1, and the row at y -2 holds only the end cubes at x -2 and
			// 1.
			bone2.func_78784_a(27, 35).func_228303_a_(-2.0F, -1.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(27, 35).func_228303_a_(-1.0F, -1.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(27, 35).func_228303_a_(0.0F, -1.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(27, 35).func_228303_a_(1.0F, -1.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(28, 33).func_228303_a_(1.0F, -2.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(28, 33).func_228303_a_(-2.0F, -2.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(27, 37).func_228303_a_(1.0F, -3.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(23, 35).func_228303_a_(0.0F, -3.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(23, 37).func_228303_a_(-1.0F, -3.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(23, 37).func_228303_a_(-2.0F, -3.0F, -3.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			left_leg = new ModelRenderer(this);
			// The legs are not nested under the body, so the render method must draw them itself.
			// Pivots at x 2.1 and -2.1 place them side by side under the body.
			left_leg.func_78793_a(2.1F, 12.0F, 0.0F);
			left_leg.func_78784_a(16, 48).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(-2.1F, 12.0F, 0.0F);
			right_leg.func_78784_a(0, 16).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only the three root parts are drawn here, and every other part is reached through
			// the body. A new part must be nested under the body or added to this list, or it will
			// not appear.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields of the given part. The constructor uses it to give the
		 * head and the bone their fixed tilts.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Both arms use frequency 0.6662, and the right arm's argument is shifted by π, so the
			// two arms swing out of phase. Multiplying by limbSwingAmount makes every angle 0 when
			// that amount is 0.
			this.right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI)
					* limbSwingAmount;
			// Both legs use the same argument and differ only in sign, so the left angle is always
			// the negative of the right. For example, a function value of 0.4 with limbSwingAmount
			// 0.5 gives -0.2 and 0.2.
			this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
