/*
 * Runs the cheese maker's trade: if slot 0 of the player's open container holds the ruby item, one
 * is removed, one of three reward tiers is picked by chained Math.random() draws, and then a
 * separate bonus roll runs no matter which tier won. Slot access goes through an anonymous helper
 * that needs the container to be a Supplier yielding a Map of Slots keyed by index. Rewards mix
 * vanilla items with CheeseItem, CheeseBlockBlock and CoockedCheeseItem, and only a PlayerEntity
 * receives them through ItemHandlerHelper.giveItemToPlayer.
 */
package telsarix.procedures;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;
import telsarix.block.CheeseBlockBlock;
import telsarix.item.CheeseItem;
import telsarix.item.CoockedCheeseItem;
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
public class CheeseMakerTradeStuffProcedure extends TelsaRixModElements.ModElement {
	public CheeseMakerTradeStuffProcedure(TelsaRixModElements instance) {
		super(instance, 40);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// When the key is absent, the warning is logged first; when it is present but null, the
		// procedure returns quietly.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure CheeseMakerTradeStuff!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The helper returns ItemStack.field_190927_a for any entity or container that does not
		// fit the Supplier-of-Map pattern; otherwise it reads the stack from the Slot at sltid.
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						if (invobj instanceof Map)
							return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
					}
				}
				return ItemStack.field_190927_a;
			}
		}.getItemStack(0)).func_77973_b() == new ItemStack(RubyItem.block, 1).func_77973_b()) {
			{
				// This runs only after the ruby match, and before every reward roll, so a failed
				// match costs nothing.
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
			// First tier, 31% of trades. The first stack is certain; the next three are
			// independent 31%, 12% and 40% extras.
			if (Math.random() < 0.31) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151007_F, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				if ((Math.random() < 0.31) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Items.field_151102_aT, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				if ((Math.random() < 0.12) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Blocks.field_150347_e, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				// This repeats the item of the certain stack. With 40% chance a player in this
				// tier ends with three of it instead of two.
				if ((Math.random() < 0.4) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Items.field_151007_F, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
			} else {
				// A fresh draw makes this tier about 47.6% of trades. Inside it, two gated groups
				// are rolled one after the other, and both, one or neither can pay out.
				if (Math.random() > 0.31) {
					// Gate of 24%, so the certain stack below comes with about 0.476 × 0.24 ≈
					// 11.4% of trades. The 21% and 18% extras need this gate too.
					if (Math.random() < 0.24) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(Items.field_191525_da, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
						if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
							ItemStack _setstack = new ItemStack(Items.field_151117_aB, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
						if ((Math.random() < 0.18) && (entity instanceof PlayerEntity)) {
							ItemStack _setstack = new ItemStack((CheeseItem.block), 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
					}
					// This group holds the same three stacks as the bonus roll at the end. A trade
					// in this tier can therefore get them twice; at least one of the two gates
					// opens in 1 − 0.9 × 0.9 = 19% of these trades.
					if (Math.random() < 0.1) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
						if ((Math.random() < 0.2) && (entity instanceof PlayerEntity)) {
							ItemStack _setstack = new ItemStack(Items.field_151116_aA, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
						if ((Math.random() < 0.3) && (entity instanceof PlayerEntity)) {
							ItemStack _setstack = new ItemStack(CheeseBlockBlock.block, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
					}
				} else {
					// The fallback tier, about 21.4% of trades. In 69% of these, one
					// field_196106_bc is given.
					if (Math.random() > 0.31) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(Items.field_196106_bc, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
					} else {
						// Reached with about 5.4% of trades. CheeseItem is certain here, and
						// CheeseBlockBlock is a 30% extra.
						if (Math.random() > 0.19) {
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = new ItemStack(CheeseItem.block, 1);
								_setstack.func_190920_e(1);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
							if ((Math.random() < 0.3) && (entity instanceof PlayerEntity)) {
								ItemStack _setstack = new ItemStack(CheeseBlockBlock.block, 1);
								_setstack.func_190920_e(1);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
						} else {
							// Three levels in a row give one field_151117_aB, so this branch gives
							// that same stack unless all three level draws miss.
							if (Math.random() > 0.31) {
								if (entity instanceof PlayerEntity) {
									ItemStack _setstack = new ItemStack(Items.field_151117_aB, 1);
									_setstack.func_190920_e(1);
									ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
								}
							} else {
								if (Math.random() > 0.35) {
									if (entity instanceof PlayerEntity) {
										ItemStack _setstack = new ItemStack(Items.field_151117_aB, 1);
										_setstack.func_190920_e(1);
										ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
									}
								} else {
									if (Math.random() > 0.14) {
										if (entity instanceof PlayerEntity) {
											ItemStack _setstack = new ItemStack(Items.field_151117_aB, 1);
											_setstack.func_190920_e(1);
											ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
										}
									} else {
										// Only about 0.02% of trades get this far. One quarter of
										// those get CoockedCheeseItem; of the rest, one quarter
										// get CheeseBlockBlock, and the others get nothing.
										if (Math.random() < 0.25) {
											if (entity instanceof PlayerEntity) {
												ItemStack _setstack = new ItemStack(CoockedCheeseItem.block, 1);
												_setstack.func_190920_e(1);
												ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
											}
										} else {
											if (Math.random() < 0.25) {
												if (entity instanceof PlayerEntity) {
													ItemStack _setstack = new ItemStack(CheeseBlockBlock.block, 1);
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
			// This bonus is outside the tier chain, so every trade whose ruby matched gets its own
			// 10% chance at this group. The 20% and 30% extras inside it only apply once the gate
			// opens.
			if (Math.random() < 0.1) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_150464_aj, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				if ((Math.random() < 0.2) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Items.field_151116_aA, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				if ((Math.random() < 0.3) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(CheeseBlockBlock.block, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
			}
		}
	}
}
