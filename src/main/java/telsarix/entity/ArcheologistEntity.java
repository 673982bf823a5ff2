/*
 * Defines a trader entity and wires it into startup: the constructor puts the renderer's model
 * handler and an attribute handler on the mod event bus, initElements queues the static type for
 * the entity registry, and the attribute handler gives that type its attributes. On the server,
 * right-clicking one opens the trade container for the clicking player, seeded with the entity's
 * block position.
 */
package telsarix.entity;

import telsarix.TelsaRixModElements;
import telsarix.entity.renderer.ArcheologistRenderer;
import telsarix.gui.ArcheologistTradeGuiGui;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * A trader pig; right-clicking it opens its trade screen.
 */
@TelsaRixModElements.ModElement.Tag
public class ArcheologistEntity extends TelsaRixModElements.ModElement {
	/**
	 * Built once when the class loads; registration, the attribute handler, the renderer and the
	 * spawn-packet constructor all use this one instance.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("archeologist").setRegistryName("archeologist");

	public ArcheologistEntity(TelsaRixModElements instance) {
		// Sort id 17 puts this element between BeekeeperEntity (16) and FisherPigEntity (18), so
		// its type joins the entity list in that order.
		super(instance, 17);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ArcheologistRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Attributes come from MobEntity's builder alone, with none added for this type.
			event.put(entity, MobEntity.func_233666_p_().func_233813_a_());
		}
	}

	public static class CustomEntity extends CreatureEntity {
		/**
		 * Client path from the spawn packet; the packet is ignored and the shared static type is
		 * used.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Sends Forge's spawning packet, which the custom client factory turns back into this
			// class on the client.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Both sides return SUCCESS, though only the server opens anything.
		 */
		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			// The server opens the trade container at the trader's block position; the client
			// builds its screen from that position.
			if (sourceentity instanceof ServerPlayerEntity) {
				BlockPos _bpos = this.func_233580_cy_();
				NetworkHooks.openGui((ServerPlayerEntity) sourceentity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						// The screen title is this fixed literal rather than a translation key.
						return new StringTextComponent("ArcheologistTradeGui");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// A fresh buffer holding just the position, so the server's container is
						// built from the same data the client receives.
						return new ArcheologistTradeGuiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
			return ActionResultType.SUCCESS;
		}
	}
}
