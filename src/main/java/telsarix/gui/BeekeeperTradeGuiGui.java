/*
 * Registers a second trade container and button message that reuse the archeologist's classes, but
 * under the beekeeper_trade_gui type and with the beekeeper's own procedure. Both nested classes
 * extend the archeologist versions and change only the container type or the server action, so the
 * slot layout, close handling and packet encoding stay shared.
 */
package telsarix.gui;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;
import telsarix.procedures.BeekeeperTradeSuccesfullProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The beekeeper's trade container, with the archeologist's layout, and its Trade button's message.
 */
@TelsaRixModElements.ModElement.Tag
public class BeekeeperTradeGuiGui extends TelsaRixModElements.ModElement {
	/**
	 * Set in the constructor; the registry handler, clientLoad and the container constructor read
	 * it afterwards.
	 */
	public static ContainerType<GuiContainerMod> containerType = null;

	public BeekeeperTradeGuiGui(TelsaRixModElements instance) {
		// 37 is this element's sortid, placing its container between the archeologist's 33 and the
		// miner pig's 41.
		super(instance, 37);
		// ButtonPressedMessage::buffer resolves to the inherited archeologist method, which
		// accepts this subtype. ButtonPressedMessage::handler picks the overload declared below,
		// because its parameter type is the more specific one.
		TelsaRixMod.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		ScreenManager.func_216911_a(containerType, BeekeeperTradeGuiGuiWindow::new);
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("beekeeper_trade_gui"));
		}
	}

	public static class GuiContainerMod extends ArcheologistTradeGuiGui.GuiContainerMod {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			// Passes this file's containerType; the parent's public constructor would tie the
			// container to the archeologist type.
			super(BeekeeperTradeGuiGui.containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends ArcheologistTradeGuiGui.ButtonPressedMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}

		/**
		 * Redeclared because inside the parent's handler the unqualified call binds to
		 * ArcheologistTradeGuiGui.handleButtonAction; here it binds to this file's method.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}

	/**
	 * Button 0 runs the beekeeper's procedure with the sending player; other ids do nothing.
	 */
	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			BeekeeperTradeSuccesfullProcedure.executeProcedure(dependencies);
		}
	}
}
