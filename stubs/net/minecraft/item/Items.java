// Stand-in for Minecraft/Forge.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each item here is a plain Item with default properties, so none has the subclass or settings the
 * game gives it, such as a sword's damage or a milk bucket's stack limit of one.
 */
public class Items {
	public static final Item field_190931_a = register("air");
	public static final Item field_151007_F = register("string");
	public static final Item field_151014_N = register("wheat_seeds");
	public static final Item field_151032_g = register("arrow");
	public static final Item field_151040_l = register("iron_sword");
	public static final Item field_151043_k = register("gold_ingot");
	public static final Item field_151045_i = register("diamond");
	public static final Item field_151069_bo = register("glass_bottle");
	public static final Item field_151070_bp = register("spider_eye");
	public static final Item field_151074_bl = register("gold_nugget");
	public static final Item field_151102_aT = register("sugar");
	public static final Item field_151110_aK = register("egg");
	public static final Item field_151116_aA = register("leather");
	public static final Item field_151117_aB = register("milk_bucket");
	public static final Item field_151119_aD = register("clay_ball");
	public static final Item field_151147_al = register("porkchop");
	public static final Item field_151166_bC = register("emerald");
	public static final Item field_151172_bF = register("carrot");
	public static final Item field_179562_cC = register("prismarine_shard");
	public static final Item field_179563_cD = register("prismarine_crystals");
	public static final Item field_185163_cU = register("beetroot_seeds");
	public static final Item field_185164_cV = register("beetroot");
	public static final Item field_191525_da = register("iron_nugget");
	public static final Item field_196086_aW = register("cod");
	public static final Item field_196106_bc = register("bone_meal");
	public static final Item field_205157_eZ = register("nautilus_shell");
	public static final Item field_226635_pU_ = register("honeycomb");
	public static final Item field_226638_pX_ = register("honey_bottle");

	private static Item register(String id) {
		Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(id));
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
