/*
 * Boots the mod: the constructor builds the element set, which finds, sorts and initializes every
 * tagged element, then puts this object on the mod event bus. Forge then calls the four registry
 * handlers, which turn what the elements queued into registered objects, and the two setup
 * listeners, which pass each setup event to every element in sortid order. Elements register their
 * network messages on the one shared channel through addNetworkMessage.
 */
package telsarix;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's entry point. Forge constructs it once; it collects the mod elements and hands their
 * registry entries and setup calls on to the mod event bus.
 */
@Mod("dead_guys_pig_history")
public class TelsaRixMod {
	public static final Logger LOGGER = LogManager.getLogger(TelsaRixMod.class);
	/**
	 * A peer is accepted only if it reports this exact string, so changing it cuts off any client
	 * or server built with a different value.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("dead_guys_pig_history", "dead_guys_pig_history"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	// Every message needs its own id on the channel, so ids are handed out in registration order.
	private static int messageID = 0;
	/**
	 * Assigned before this object goes on the bus, since every handler below reads it.
	 */
	public final TelsaRixModElements elements;

	public TelsaRixMod() {
		elements = new TelsaRixModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// init and clientLoad are private and carry no @SubscribeEvent, so register(this) would
		// not find them; they are added by method reference instead.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientLoad);
	}

	/**
	 * Ids follow call order: the first message gets 0, the second 1, so both sides must register
	 * the same types in the same order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID++, messageType, encoder, decoder, messageConsumer);
	}

	private void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	// Not client-only: the constructor's reference to it must resolve on a dedicated server too.
	private void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	/**
	 * The item suppliers read block holders, so they rely on blocks being registered before items.
	 */
	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.entities.stream().map(Supplier::get).toArray(EntityType[]::new));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Each sound takes its map key as its registry name just before it is registered.
		elements.sounds.forEach((name, sound) -> event.getRegistry().register(sound.setRegistryName(name)));
	}
}
