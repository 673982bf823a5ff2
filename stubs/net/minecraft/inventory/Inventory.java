// Stand-in for Minecraft/Forge.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
	private final ItemStack[] stacks;

	public Inventory(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public int func_70302_i_() {
		return stacks.length;
	}

	/**
	 * An out-of-range index throws here; Minecraft's Inventory returns the empty stack.
	 */
	@Override
	public ItemStack func_70301_a(int index) {
		return stacks[index];
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		stacks[index] = stack;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return stacks[index].func_77979_a(count);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = stacks[index];
		stacks[index] = ItemStack.field_190927_a;
		return stack;
	}
}
