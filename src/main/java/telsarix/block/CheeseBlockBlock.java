package telsarix.block;

import telsarix.TelsaRixModElements;
import telsarix.itemgroup.PorknporkItemGroup;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registers a plain block and the item that places it.
 */
@TelsaRixModElements.ModElement.Tag
public class CheeseBlockBlock extends TelsaRixModElements.ModElement {
	/**
	 * Null until Forge fills it after the block registry event, so it is read only inside the item
	 * supplier.
	 */
	@ObjectHolder("dead_guys_pig_history:cheese_block")
	public static final Block block = null;

	public CheeseBlockBlock(TelsaRixModElements instance) {
		super(instance, 31);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Reads the holder when items are registered, after the block registry has filled it.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(PorknporkItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1f, 10f));
			// Must match the holder id above, or the holder stays null and the item supplier
			// fails.
			setRegistryName("cheese_block");
		}
	}
}
