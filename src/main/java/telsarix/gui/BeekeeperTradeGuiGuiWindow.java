/*
 * Draws the client-side screen for the beekeeper trade container and sends its one button press to
 * the server. The constructor copies the world, block position and player from the container and
 * fixes the panel at 184 by 171. The background pass layers the panel texture and four
 * decorations, and the foreground pass writes the title. Init registers a Trade button that posts
 * a message with button id 0 and also runs the same action locally.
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
public class BeekeeperTradeGuiGuiWindow extends ContainerScreen<BeekeeperTradeGuiGui.GuiContainerMod>{
	private World world;
	private int x,y,z;
	private PlayerEntity entity;

	public BeekeeperTradeGuiGuiWindow(BeekeeperTradeGuiGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes drive the centering arithmetic in the background pass, so they are set
		// in the constructor before any drawing.
		this.field_146999_f = 184;
        this.field_147000_g = 171;
	}
	
	public boolean func_231177_au__() {
		return true;
	}
	
    private static final ResourceLocation texture = new ResourceLocation("dead_guys_pig_history:textures/beekeeper_trade_gui.png");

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
		// Centres the panel. For example, a 500 by 300 screen gives k = (500 - 184) / 2 = 158 and
		// l = (300 - 171) / 2 = 64, with the odd remainder of 129 dropped by integer division.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Every draw uses the most recently bound texture, so each bind must stay directly before
		// its own draw.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/rubyoutline.png"));
		this.func_238463_a_(ms, this.field_147003_i + 83, this.field_147009_r + 37, 0, 0, 16, 16,16,16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/outlinedoink.png"));
		this.func_238463_a_(ms, this.field_147003_i + 12, this.field_147009_r + 25, 0, 0, 64, 64,64,64);
		// This 17-unit outline starts at 82, 36 and so ends at 99, 53, exactly where the 16-unit
		// icon at 83, 37 ends. It therefore extends one unit past the icon only on the left and
		// top. It is drawn after the icon, so it paints over it.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/outline.png"));
		this.func_238463_a_(ms, this.field_147003_i + 82, this.field_147009_r + 36, 0, 0, 17, 17, 17, 17);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("dead_guys_pig_history:textures/offerrs.png"));
		this.func_238463_a_(ms, this.field_147003_i + 3, this.field_147009_r + 9, 0, 0, 56, 29,56,29);
		RenderSystem.disableBlend();
	}
	
	@Override
    public boolean func_231046_a_(int key, int b, int c) {
        // 256 is the GLFW code for Escape. That key goes to the client player and returns true, so
        // the superclass's key handling is skipped for it.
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
    	// The title sits at 68, 9, a different position from the archeologist screen's title, with
    	// the same packed colour.
    	this.field_230712_o_.func_238421_b_(ms, "Beekeeper", 68, 9, -12829636);
	}
    
    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Resets the flag that init sets to true, keeping the two calls paired across the screen's
        // lifetime.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) 
	{
	    super.func_231158_b_(minecraft, width, height);
	    minecraft.field_195559_v.func_197967_a(true);
	    // The button's x offset of 66 differs by one from the archeologist screen's. Its action
	    // captures the x, y and z fields copied from the container.
	    this.func_230480_a_(new Button(this.field_147003_i + 66, this.field_147009_r + 63, 50, 20, new StringTextComponent("Trade"), e -> {
	    	// The press is sent to the server and then handled here with the same id and position,
	    	// so both sides run the action.
	    	TelsaRixMod.PACKET_HANDLER.sendToServer(new BeekeeperTradeGuiGui.ButtonPressedMessage(0, x, y, z));
	    	BeekeeperTradeGuiGui.handleButtonAction(entity, 0, x, y, z);
	    }));
	}

}
