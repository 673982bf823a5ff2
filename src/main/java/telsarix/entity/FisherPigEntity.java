/*
 * Defines an entity with no interaction of its own: the constructor puts the renderer's model
 * handler and an attribute handler on the mod event bus, initElements queues the static type for
 * the entity registry, and the attribute handler gives that type MobEntity's attributes.
 */
package telsarix.entity;

import telsarix.TelsaRixModElements;
import telsarix.entity.renderer.FisherPigRenderer;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * A peaceful trader pig that the rebels and the ruiners hunt.
 */
@TelsaRixModElements.ModElement.Tag
public class FisherPigEntity extends TelsaRixModElements.ModElement {
	/**
	 * One instance shared by registration, attributes, rendering and the spawn-packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("fisher_pig").setRegistryName("fisher_pig");

	public FisherPigEntity(TelsaRixModElements instance) {
		// Sort id 18 places it after ArcheologistEntity (17) and before CheeseMakerEntity (19).
		super(instance, 18);
		FMLJavaModLoadingContext.get().getModEventBus().register(new FisherPigRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			event.put(entity, MobEntity.func_233666_p_().func_233813_a_());
		}
	}

	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Ignores the spawn packet and builds from the shared static type.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is what lets the client factory rebuild this class on the
			// client.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
	}
}
