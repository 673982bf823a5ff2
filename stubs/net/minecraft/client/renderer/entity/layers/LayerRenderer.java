// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
	/**
	 * Ignores the renderer, which Minecraft's layer keeps.
	 */
	public LayerRenderer(LivingRenderer<?, ?> renderer) {
	}
}
