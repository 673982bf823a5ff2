// Stand-in for Minecraft/Forge.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerContainer extends Container {
	/**
	 * Adds no slots.
	 */
	public PlayerContainer() {
		super(null, 0);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
