// Stand-in for Minecraft/Forge.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block field_150337_Q = register("red_mushroom");
	public static final Block field_150338_P = register("brown_mushroom");
	public static final Block field_150347_e = register("cobblestone");
	public static final Block field_150348_b = register("stone");
	public static final Block field_150351_n = register("gravel");
	public static final Block field_150354_m = register("sand");
	public static final Block field_150366_p = register("iron_ore");
	public static final Block field_150407_cf = register("hay_block");
	public static final Block field_150464_aj = register("wheat");
	public static final Block field_196553_aF = register("cobweb");
	public static final Block field_196605_bc = register("dandelion");
	public static final Block field_196612_bh = register("red_tulip");
	public static final Block field_196614_bj = register("white_tulip");
	public static final Block field_196802_gf = register("rose_bush");
	public static final Block field_203198_aQ = register("seagrass");
	public static final Block field_203214_jx = register("kelp");
	public static final Block field_222387_by = register("cornflower");
	public static final Block field_226907_mc_ = register("honey_block");
	public static final Block field_226908_md_ = register("honeycomb_block");

	/**
	 * Gives every block the same material and default properties and also registers its BlockItem
	 * here. In Minecraft each block has its own properties, and block items are registered by
	 * Items.
	 */
	private static Block register(String id) {
		Block block = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).setRegistryName(new ResourceLocation(id));
		ForgeRegistries.BLOCKS.register(block);
		ForgeRegistries.ITEMS.register(new BlockItem(block, new Item.Properties()).setRegistryName(new ResourceLocation(id)));
		return block;
	}
}
