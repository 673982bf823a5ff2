/*
 * Runs a ruby-for-loot exchange with its own reward table: if slot 0 of the player's open slot-map
 * container holds a ruby, one ruby is taken, the container is resynced and vanilla items are
 * rolled. Only the entity dependency is read. Each reward is a new ItemStack whose size is set
 * explicitly before ItemHandlerHelper hands it to the player.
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
public class FisherPigTradeSuccesfullProcedure extends TelsaRixModElements.ModElement {
	public FisherPigTradeSuccesfullProcedure(TelsaRixModElements instance) {
		super(instance, 36);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only an absent key logs a warning; a key mapped to null returns with no message.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure FisherPigTradeSuccesfull!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The lookup yields the empty stack unless the entity is a server player whose open
		// container is a Supplier of a Map; items are compared by identity, so the number of
		// rubies in slot 0 does not matter.
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						if (invobj instanceof Map) {
							// The cast expects a Slot stored under that Integer key.
							return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
						}
					}
				}
				return ItemStack.field_190927_a;
			}
		}.getItemStack(0)).func_77973_b() == (new ItemStack(RubyItem.block, 1)).func_77973_b()) {
			{
				// One ruby is removed first and the container's change detection then syncs the
				// new count to the client, all before any reward roll.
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
			// Branch odds with fresh draws: 31% here, 0.69 × 0.69 ≈ 47.6% for the next one, and
			// 0.69 × 0.31 × 0.1 ≈ 2.1% for the third, which needs a draw above 0.9.
			if ((Math.random() < 0.31)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_203214_jx, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_203198_aQ, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.31)) {
				// Six independent rolls; even with the 90% one among them, this branch gives
				// nothing about 0.88 × 0.76 × 0.79 × 0.6 × 0.1 × 0.9 ≈ 2.9% of the time.
				if ((Math.random() < 0.12) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_205157_eZ, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.24) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_179562_cC, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_179563_cD, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.4) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151069_bo, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.9) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150354_m, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.1) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_196086_aW, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.9)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150354_m, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.1)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_205157_eZ, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
				if ((Math.random() < 0.7) && entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_196086_aW, 1);
					_setstack.func_190920_e(3);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.31)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151043_k, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.35)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_226907_mc_, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((Math.random() > 0.14)) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_226908_md_, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
	}
}
