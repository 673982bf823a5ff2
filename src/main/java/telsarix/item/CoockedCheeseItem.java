/*
 * Registers a food item named coocked_cheese, set up like the cheese item but with Food.Builder
 * values 4 and 2.2f.
 */
package telsarix.item;

import telsarix.TelsaRixModElements;
import telsarix.itemgroup.PorknporkItemGroup;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraftforge.registries.ObjectHolder;

@TelsaRixModElements.ModElement.Tag
public class CoockedCheeseItem extends TelsaRixModElements.ModElement {
	@ObjectHolder("dead_guys_pig_history:coocked_cheese")
	public static final Item block = null;

	public CoockedCheeseItem(TelsaRixModElements instance) {
		super(instance, 13);
	}

	@Override
	public void initElements() {
		// As with the cheese item, PorknporkItemGroup.tab is read only when this supplier runs. It
		// is null unless that group's initElements has already assigned it.
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(PorknporkItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(4).func_221454_a(2.2f).func_221455_b().func_221453_d()));
			setRegistryName("coocked_cheese");
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}
	}
}
