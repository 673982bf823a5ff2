/*
 * Creates and registers the miner_pig_trade_gui container type, reusing the archeologist's
 * one-slot layout and close handling through a subclass that supplies this type.
 */
package telsarix.gui;

import telsarix.TelsaRixModElements;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The miner pig's trade container, with the archeologist's layout. MinerPigTradeOffersProcedure
 * opens it.
 */
@TelsaRixModElements.ModElement.Tag
public class MinerPigTradeGuiGui extends TelsaRixModElements.ModElement {
	public static ContainerType<GuiContainerMod> containerType = null;

	public MinerPigTradeGuiGui(TelsaRixModElements instance) {
		super(instance, 41);
		// Created in the constructor so it exists before the container registry event reaches
		// ContainerRegisterHandler; the factory builds the subclass below from the opening packet.
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("miner_pig_trade_gui"));
		}
	}

	public static class GuiContainerMod extends ArcheologistTradeGuiGui.GuiContainerMod {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			// Hands this file's type to the parent, so containers built here report the miner pig
			// type rather than the archeologist's.
			super(MinerPigTradeGuiGui.containerType, id, inv, extraData);
		}
	}
}
