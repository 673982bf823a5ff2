/*
 * Defines a one-slot trade container, the container type that rebuilds it from an opening packet,
 * and the network message its screen sends when a button is pressed. The constructor registers the
 * message and creates containerType before the mod event bus fires the container registry event,
 * and ContainerRegisterHandler then names and registers that same object. On the client,
 * clientLoad binds the type to ArcheologistTradeGuiGuiWindow. A button press travels as four ints,
 * handler queues it onto the server thread, and handleButtonAction runs the archeologist's trade
 * procedure for button 0 with the sending player as its only dependency.
 */
package telsarix.gui;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;
import telsarix.procedures.ArcheologistTradeSuccesfullProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * The archeologist's trade container, its container type and the Trade button's message. The
 * other trade screens reuse its container layout.
 */
@TelsaRixModElements.ModElement.Tag
public class ArcheologistTradeGuiGui extends TelsaRixModElements.ModElement {
	/**
	 * Null until the element's constructor runs; the registry handler, clientLoad and the public
	 * container constructor all read it, so none of them may run before that.
	 */
	public static ContainerType<GuiContainerMod> containerType = null;

	public ArcheologistTradeGuiGui(TelsaRixModElements instance) {
		// 33 is this element's sortid; LoadingTest expects the containers in the order
		// archeologist, beekeeper, miner pig, which matches 33, 37 and 41.
		super(instance, 33);
		TelsaRixMod.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		// The factory wraps the packet-reading constructor, so the client can rebuild the
		// container from the data the server writes when it opens it.
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Ties the container type to its screen, so a container of this type opens
		// ArcheologistTradeGuiGuiWindow on the client.
		ScreenManager.func_216911_a(containerType, ArcheologistTradeGuiGuiWindow::new);
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// setRegistryName returns the same object, so the static field and the registered
			// entry stay one instance.
			event.getRegistry().register(containerType.setRegistryName("archeologist_trade_gui"));
		}
	}

	/**
	 * The beekeeper and miner pig containers extend this class and pass their own type to the
	 * protected constructor, so they share the slot layout and the close handling.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		public World world;
		public PlayerEntity entity;
		public int x, y, z;
		/**
		 * Owned by this container instance alone; its one stack exists only while the container
		 * does, so closing must hand it back.
		 */
		private final IInventory internal = new Inventory(1);
		// The trade procedures read slot 0 through this map.
		private final Map<Integer, Slot> customSlots = new HashMap<>();

		/**
		 * Hard-wires this file's containerType, so subclasses go through the protected constructor
		 * instead.
		 */
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			this(containerType, id, inv, extraData);
		}

		protected GuiContainerMod(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// extraData must begin with a block position written by whoever opened the container.
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
			// The ruby goes in slot 0, under the outline the windows draw at 83, 37.
			this.customSlots.put(0, this.func_75146_a(new Slot(internal, 0, 83, 37)));
			// The player's inventory, then the hotbar, along the bottom of the 184 by 171 window.
			for (int si = 0; si < 3; ++si)
				for (int sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 12 + sj * 18, 89 + si * 18));
			// Container slot numbers follow insertion order: 0 is the ruby slot, 1 to 27 are the
			// main inventory (inventory indices 9 to 35), and 28 to 36 are the hotbar (indices 0
			// to 8). For example, main row 1, column 2 is index 2 + 2 * 9 = 20 at x 48, y 107.
			for (int si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 12 + si * 18, 147));
		}

		@Override
		public Map<Integer, Slot> get() {
			// Returns the live map, so callers work on the container's own slot 0.
			return customSlots;
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Returns true for every player wherever they stand.
			return true;
		}

		// Shift-click moves nothing, so the host's quick-move loop ends at once.
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			return ItemStack.field_190927_a;
		}

		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			// The parent's close handling runs first. An empty slot yields an empty stack, and
			// giveItemToPlayer drops the stack near the player when the inventory cannot take it.
			super.func_75134_a(playerIn);
			// Whatever is left in slot 0 goes back to the player; only the server holds it.
			if (playerIn instanceof ServerPlayerEntity)
				ItemHandlerHelper.giveItemToPlayer(playerIn, internal.func_70304_b(0));
		}
	}

	public static class ButtonPressedMessage {
		/**
		 * Package-private, so the beekeeper subclass in this package can read them in its own
		 * handler.
		 */
		int buttonID, x, y, z;

		public ButtonPressedMessage(PacketBuffer buffer) {
			// Reads the four ints in the same order buffer writes them (button, x, y, z); changing
			// one side alone scrambles the message.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork defers the action to the main server thread, because network handlers
			// run off it; getSender is the server player who sent the packet.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			// The packet is marked handled at once, before the queued work runs.
			context.setPacketHandled(true);
		}
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// Only button 0 starts a trade; any other id does nothing, and the procedure receives just
		// the player under the key entity.
		if (buttonID == 0) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			ArcheologistTradeSuccesfullProcedure.executeProcedure(dependencies);
		}
	}
}
