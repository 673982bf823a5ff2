/*
 * Creates the tabpig_history_rebels item group in initElements and publishes it through the static
 * tab, which is null before that call. The group has no search bar, and its icon is one
 * Items.field_151040_l.
 */
package telsarix.itemgroup;

import telsarix.TelsaRixModElements;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@TelsaRixModElements.ModElement.Tag
public class PigHistoryRebelsItemGroup extends TelsaRixModElements.ModElement {
	public static ItemGroup tab;

	public PigHistoryRebelsItemGroup(TelsaRixModElements instance) {
		super(instance, 101);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabpig_history_rebels") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A new icon stack is built on each call.
				return new ItemStack(Items.field_151040_l, 1);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
