/*
 * Creates the tabporknpork item group in initElements and stores it in the static tab. Both food
 * items read that field when their suppliers run. The group has no search bar.
 */
package telsarix.itemgroup;

import telsarix.TelsaRixModElements;
import telsarix.item.RubyItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@TelsaRixModElements.ModElement.Tag
public class PorknporkItemGroup extends TelsaRixModElements.ModElement {
	public static ItemGroup tab;

	public PorknporkItemGroup(TelsaRixModElements instance) {
		super(instance, 29);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabporknpork") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// RubyItem.block is read only when the icon is requested, not when the group is
				// created.
				return new ItemStack(RubyItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
