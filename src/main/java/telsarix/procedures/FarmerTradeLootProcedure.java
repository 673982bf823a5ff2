/*
 * Handles a trade paid in the mod's ruby: when slot 0 of the player's open container holds a ruby,
 * one ruby is removed, the container is resynced and vanilla items are rolled as rewards. The
 * entity entry of the dependency map is the only input, and a missing or null entity ends the call
 * before anything else. Slots are reached through the open container, which must be a Supplier
 * yielding a Map from slot index to Slot. Rewards go through Forge's ItemHandlerHelper, which
 * fills the player's inventory and drops whatever doesn't fit near the player.
 */
package telsarix.procedures;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;
import telsarix.item.RubyItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

@TelsaRixModElements.ModElement.Tag
public class FarmerTradeLootProcedure extends TelsaRixModElements.ModElement {
	public FarmerTradeLootProcedure(TelsaRixModElements instance) {
		super(instance, 95);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present with a null value returns silently; only an absent key logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure FarmerTradeLoot!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The anonymous helper returns the empty stack unless the entity is a server player whose
		// open container is such a Supplier; the empty stack's item never matches the ruby, so any
		// other entity gets nothing.
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						if (invobj instanceof Map) {
							// The int index is boxed to Integer for the lookup, so the map must be
							// keyed by Integer slot numbers.
							return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
						}
					}
				}
				return ItemStack.field_190927_a;
			}
		}.getItemStack(0)).func_77973_b() == (new ItemStack(RubyItem.block, 1)).func_77973_b()) {
			{
				// The ruby is taken before any reward is rolled, and the change-detection call
				// right after it pushes the smaller stack to the client.
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						if (invobj instanceof Map) {
							((Slot) ((Map) invobj).get(0)).func_75209_a(1);
							_current.func_75142_b();
						}
					}
				}
			}
			// Each Math.random() call is a fresh draw, so every else-if is rolled anew: this
			// branch wins 31% of the time, the next one 0.69 × 0.69 ≈ 47.6%, and the third 0.69 ×
			// 0.31 × 0.69 ≈ 14.8%.
			if ((Math.random() < 0.31)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151014_N, 1);
					// Setting the count overrides the 1 given to the constructor, so this line
					// alone decides the stack size.
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				// Inner rolls are independent of the outer one: this extra item comes with 21% of
				// the 31% branch, about 6.5% of trades.
				if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151172_bF, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.31)) {
				// Two separate 55% rolls for the same block, one giving a stack of 2 and the other
				// a stack of 1, yield 0, 1, 2 or 3 of it in total.
				if ((Math.random() < 0.55) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.55) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150407_cf, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.34) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151110_aK, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.12) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_185164_cV, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.9) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_185163_cU, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.31)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150407_cf, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.19)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151117_aB, 1);
					_setstack.func_190920_e(3);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.31)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.35)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150407_cf, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.14)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150407_cf, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
	}
}
