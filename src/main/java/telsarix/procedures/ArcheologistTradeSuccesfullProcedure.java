/*
 * Handles a trade paid with one ruby. It reads the stack in slot 0 of the player's open container,
 * and only when that stack's item matches RubyItem.block does it take one item from that slot and
 * hand out random rewards. Each reward tier is chosen by a cascade of separate Math.random()
 * draws, not by one shared roll, so the nested thresholds multiply. The open container must be a
 * Supplier whose get() returns a Map from slot index to Slot; otherwise no slot is read or
 * changed. Rewards go through ItemHandlerHelper.giveItemToPlayer, and only a PlayerEntity receives
 * them.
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

/**
 * The class has no fields; all behaviour is in the static executeProcedure, so the element
 * instance only reaches the superclass constructor.
 */
@TelsaRixModElements.ModElement.Tag
public class ArcheologistTradeSuccesfullProcedure extends TelsaRixModElements.ModElement {
	public ArcheologistTradeSuccesfullProcedure(TelsaRixModElements instance) {
		super(instance, 34);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key mapped to null returns silently; only an absent key logs the warning
		// first.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure ArcheologistTradeSuccesfull!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The anonymous helper resolves a slot index to its stack through the open container, so
		// the ruby check works without a typed container class.
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						// The Map lookup autoboxes sltid, so the map needs a Slot under Integer
						// key 0; a missing key yields null, and the cast then fails when the stack
						// is read.
						if (invobj instanceof Map)
							return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
					}
				}
				// This fallback is used for any entity that is not a server player, or a container
				// that is not a Supplier of a Map.
				return ItemStack.field_190927_a;
			}
		}.getItemStack(0)).func_77973_b() == new ItemStack(RubyItem.block, 1).func_77973_b()) {
			{
				// The container checks are repeated here because the helper's checks do not carry
				// over. Removal happens before any reward, and only after the ruby match, so a
				// failed match costs nothing.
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
			// First tier, 31% of successful trades. A player always gets the first stack here.
			if (Math.random() < 0.31) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151007_F, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				// This extra draw is independent, so the second stack comes with about 0.31 × 0.21
				// ≈ 6.5% of all trades.
				if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Blocks.field_196553_aF, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
			} else {
				// This is a fresh draw, not the first one reused, so this tier covers about 0.69 ×
				// 0.69 ≈ 47.6% of trades.
				if (Math.random() > 0.31) {
					// The six draws below are independent, so a player in this tier can get any
					// subset of the six stacks, including none. The last one, at 0.9, is by far
					// the most likely.
					if ((Math.random() < 0.24) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151119_aD, 1);
						_setstack.func_190920_e(2);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.24) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151070_bp, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151043_k, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.12) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151045_i, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.12) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151014_N, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.9) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_151074_bl, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
				} else {
					// The remaining tier is reached with about 0.69 × 0.31 ≈ 21.4%. About 69% of
					// that, roughly 14.8% of all trades, ends with the single stack here.
					if (Math.random() > 0.31) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(Items.field_151043_k, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
					} else {
						// Reached with about 0.214 × 0.31 × 0.81 ≈ 5.4% of trades. The first stack
						// is certain here, and the second is a further 21% chance.
						if (Math.random() > 0.19) {
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = new ItemStack(Items.field_151045_i, 1);
								_setstack.func_190920_e(1);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
							if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
								ItemStack _setstack = new ItemStack(Items.field_151166_bC, 1);
								_setstack.func_190920_e(3);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
						} else {
							// Each deeper level again needs a draw above its threshold. For
							// example, about 0.214 × 0.31 × 0.19 × 0.69 ≈ 0.87% of trades land on
							// the two-count stack here.
							if (Math.random() > 0.31) {
								if (entity instanceof PlayerEntity) {
									ItemStack _setstack = new ItemStack(Items.field_151043_k, 1);
									_setstack.func_190920_e(2);
									ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
								}
							} else {
								if (Math.random() > 0.35) {
									if (entity instanceof PlayerEntity) {
										ItemStack _setstack = new ItemStack(Blocks.field_226907_mc_, 1);
										_setstack.func_190920_e(1);
										ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
									}
								} else {
									// When this last draw is 0.14 or below, the ruby is still used
									// up but no reward is given. That happens in roughly 0.09% of
									// trades.
									if (Math.random() > 0.14) {
										if (entity instanceof PlayerEntity) {
											ItemStack _setstack = new ItemStack(Blocks.field_226908_md_, 1);
											_setstack.func_190920_e(1);
											ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
