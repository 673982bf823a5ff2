/*
 * On the model registry event, binds BeekeeperEntity's shared type to a biped renderer with a
 * fixed texture in the mod's namespace. The handler is put on the bus by BeekeeperEntity's
 * constructor.
 */
package telsarix.entity.renderer;

import telsarix.entity.BeekeeperEntity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Client-only; draws the trader as a plain biped with its own texture.
 */
@OnlyIn(Dist.CLIENT)
public class BeekeeperRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is a factory, so a renderer is built when the game asks for one rather
			// than at registration.
			RenderingRegistry.registerEntityRenderingHandler(BeekeeperEntity.entity,
					renderManager -> new BipedRenderer(renderManager, new BipedModel(0), 0.5f) {
						public ResourceLocation func_110775_a(Entity entity) {
							// Every entity of this type gets the same texture, whatever its state.
							return new ResourceLocation("dead_guys_pig_history:textures/beekeeper.png");
						}
					});
		}
	}
}
