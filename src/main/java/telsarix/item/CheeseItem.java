/*
 * Registers a food item named cheese with Food.Builder values 2 and 1.2f and the EAT use action.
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
public class CheeseItem extends TelsaRixModElements.ModElement {
	@ObjectHolder("dead_guys_pig_history:cheese")
	public static final Item block = null;

	public CheeseItem(TelsaRixModElements instance) {
		super(instance, 14);
	}

	@Override
	public void initElements() {
		// The supplier builds the item later, so PorknporkItemGroup.tab is read only when the item
		// is built. If that group's initElements has not run by then, null is passed as the tab.
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(PorknporkItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(2).func_221454_a(1.2f).func_221455_b().func_221453_d()));
			setRegistryName("cheese");
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}
	}
}
