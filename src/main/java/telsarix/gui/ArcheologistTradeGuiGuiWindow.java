/*
 * Draws the client-side screen for the archeologist trade container and wires its single button to
 * the server. The constructor copies the world, block position and player from the container and
 * fixes the panel at 184 by 171. The background pass layers the panel texture and three
 * decorations, and the foreground pass writes the title. Init adds a Trade button that posts a
 * message to the server and runs the same action locally with button id 0.
 */
package telsarix.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import telsarix.TelsaRixMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ArcheologistTradeGuiGuiWindow extends ContainerScreen<ArcheologistTradeGuiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	public ArcheologistTradeGuiGuiWindow(ArcheologistTradeGuiGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes feed the centering arithmetic in the background pass, so they must be
		// set before anything is drawn.
		this.field_146999_f = 184;
		this.field_147000_g = 171;
	}

	public boolean func_231177_au__() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation(
			"dead_guys_pig_history:textures/archeologist_trade_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// This centres the panel. On a 480 by 270 screen, k = (480 - 184) / 2 = 148 and l = (270 -
		// 171) / 2 = 49, with integer division dropping the odd remainder.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		// Each decoration binds a texture and then draws it, and each draw uses whatever texture
		// was bound last. A bind and its draw must therefore stay paired, and later decorations
		// paint over earlier ones.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/archeologist.png"));
		this.func_238463_a_(ms, this.field_147003_i + 12, this.field_147009_r + 25, 0,
				0, 64, 64, 64, 64);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/rubyoutline.png"));
		this.func_238463_a_(ms, this.field_147003_i + 83, this.field_147009_r + 37, 0,
				0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/offerarcheologist.png"));
		this.func_238463_a_(ms, this.field_147003_i + 3, this.field_147009_r + 9, 0,
				0, 56, 29, 56, 29);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the GLFW code for Escape. That key is handled through the client player and
		// reported as consumed, so the superclass never sees it.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The title is drawn at 61, 6 in foreground coordinates with a fixed packed colour.
		this.field_230712_o_.func_238421_b_(ms, "Archeologist", 61, 6, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This false pairs with the true set in init, so changing one requires changing the other.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The button is placed from the panel's origin offsets, and its action uses the x, y and z
		// copied from the container in the constructor.
		this.func_230480_a_(new Button(this.field_147003_i + 67, this.field_147009_r + 63, 50, 20,
				new StringTextComponent("Trade"), e -> {
					// The press goes to the server first and then runs through the same handler on
					// this side with identical id and position, so the action takes effect on both
					// sides.
					TelsaRixMod.PACKET_HANDLER.sendToServer(new ArcheologistTradeGuiGui.ButtonPressedMessage(0, x, y, z));
					ArcheologistTradeGuiGui.handleButtonAction(entity, 0, x, y, z);
				}));
	}
}
