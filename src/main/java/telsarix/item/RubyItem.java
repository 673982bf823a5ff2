/*
 * Queues a plain item for registration and lets Forge fill the static holder with the instance it
 * registers.
 */
package telsarix.item;

import telsarix.TelsaRixModElements;
import telsarix.itemgroup.PorknporkItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registers the ruby, the currency every trader takes.
 */
@TelsaRixModElements.ModElement.Tag
public class RubyItem extends TelsaRixModElements.ModElement {
	/**
	 * Stays null until registry loading injects the entry named ruby; a read before that sees
	 * null.
	 */
	@ObjectHolder("dead_guys_pig_history:ruby")
	public static final Item block = null;

	public RubyItem(TelsaRixModElements instance) {
		super(instance, 30);
	}

	@Override
	public void initElements() {
		// A supplier, so the item is built only when the element list is registered.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			// Stacks to 64 and appears in the PorknporkItemGroup tab, which also uses it as its
			// icon.
			super(new Item.Properties().func_200916_a(PorknporkItemGroup.tab).func_200917_a(64));
			setRegistryName("ruby");
		}
	}
}
