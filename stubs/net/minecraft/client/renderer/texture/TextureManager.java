// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;

	/**
	 * Only records; binds nothing.
	 */
	public void func_110577_a(ResourceLocation resource) {
		bound = resource;
	}
}
