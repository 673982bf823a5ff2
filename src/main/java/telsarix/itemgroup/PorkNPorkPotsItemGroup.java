/*
 * Creates the tabpork_n_pork_pots item group in initElements and publishes it through the static
 * tab, which is null before that call. The group has no search bar.
 */
package telsarix.itemgroup;

import telsarix.TelsaRixModElements;
import telsarix.block.HardenClayPotBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@TelsaRixModElements.ModElement.Tag
public class PorkNPorkPotsItemGroup extends TelsaRixModElements.ModElement {
	public static ItemGroup tab;

	public PorkNPorkPotsItemGroup(TelsaRixModElements instance) {
		super(instance, 66);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabpork_n_pork_pots") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// HardenClayPotBlock.block is read only when the icon is requested, not when the
				// group is created.
				return new ItemStack(HardenClayPotBlock.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
