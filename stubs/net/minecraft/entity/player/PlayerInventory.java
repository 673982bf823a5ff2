// Stand-in for Minecraft/Forge.
package net.minecraft.entity.player;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory extends Inventory {
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		// Main slots only; Minecraft's inventory also counts armor and offhand slots.
		super(36);
		this.field_70458_d = player;
	}

	public boolean func_70441_a(ItemStack stack) {
		for (int i = 0; i < func_70302_i_() && !stack.func_190926_b(); i++) {
			ItemStack present = func_70301_a(i);
			if (!present.func_190926_b() && present.func_77973_b() == stack.func_77973_b()) {
				int moved = Math.max(0, Math.min(stack.func_190916_E(), present.func_77976_d() - present.func_190916_E()));
				present.func_190917_f(moved);
				stack.func_190918_g(moved);
			}
		}
		for (int i = 0; i < func_70302_i_() && !stack.func_190926_b(); i++) {
			if (func_70301_a(i).func_190926_b())
				func_70299_a(i, stack.func_77979_a(stack.func_190916_E()));
		}
		return stack.func_190926_b();
	}
}
