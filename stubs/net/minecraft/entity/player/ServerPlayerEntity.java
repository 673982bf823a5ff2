// Stand-in for Minecraft/Forge.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(World world) {
		super(world);
	}

	@Override
	public void func_71053_j() {
		// Sends no close-window packet here.
		func_71128_l();
	}

	public void func_71128_l() {
		field_71070_bA.func_75134_a(this);
		super.func_71053_j();
	}
}
