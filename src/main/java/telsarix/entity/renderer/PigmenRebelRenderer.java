/*
 * Registers a client-side humanoid renderer for the pigmen rebel entity type. When the subscribed
 * event fires, a factory goes to the rendering registry. Each renderer that factory builds uses a
 * biped model, one fixed texture for every entity and an extra armor layer.
 */
package telsarix.entity.renderer;

import telsarix.entity.PigmenRebelEntity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PigmenRebelRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PigmenRebelEntity.entity, renderManager -> {
				BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0), 0.5f) {
					public ResourceLocation func_110775_a(Entity entity) {
						// The entity argument is ignored, so every pigmen rebel shares this single
						// texture.
						return new ResourceLocation("dead_guys_pig_history:textures/evil_guy.png");
					}
				};
				// The armor layer gets two more biped models inflated by 0.5 and 1, so both sit
				// outside the uninflated body model passed to the renderer.
				customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1)));
				return customRender;
			});
		}
	}
}
