/*
 * Consumes one ruby from slot 0 of the player's open container and pays out random rewards, using
 * the same slot-reading helper and tier cascade as the other trade procedures in this package but
 * a different item list. The ruby check must pass before the slot is changed, and the slot is
 * changed before anything is given. Every reward needs the entity to be a PlayerEntity, and every
 * tier threshold is a separate Math.random() call.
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
public class BeekeeperTradeSuccesfullProcedure extends TelsaRixModElements.ModElement {
	public BeekeeperTradeSuccesfullProcedure(TelsaRixModElements instance) {
		super(instance, 32);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value and an absent key both stop the procedure; the warning is logged only for
		// the absent key.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure BeekeeperTradeSuccesfull!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The helper returns the stack at a slot index from a container that exposes a Map of
		// Slots through Supplier.get().
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				Entity _ent = entity;
				if (_ent instanceof ServerPlayerEntity) {
					Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
					if (_current instanceof Supplier) {
						Object invobj = ((Supplier) _current).get();
						// The map needs a Slot under Integer key 0; a lookup that finds nothing
						// gives null, and the cast and read then throw.
						if (invobj instanceof Map)
							return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
					}
				}
				return ItemStack.field_190927_a;
			}
		}.getItemStack(0)).func_77973_b() == new ItemStack(RubyItem.block, 1).func_77973_b()) {
			{
				// The removal repeats the same container and Map checks. If they fail, no ruby is
				// taken, yet the reward rolls below still run once the match above has passed.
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
			// First tier, 31%. Two of the first stack are always given, and the second stack is an
			// independent 31% extra, about 9.6% of all trades.
			if (Math.random() < 0.31) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(Blocks.field_196612_bh, 1);
					_setstack.func_190920_e(2);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
				if ((Math.random() < 0.31) && (entity instanceof PlayerEntity)) {
					ItemStack _setstack = new ItemStack(Blocks.field_196605_bc, 1);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
				}
			} else {
				// A new draw, so this tier is about 47.6% of trades. Each of its four stacks is
				// rolled on its own, and all four can come together.
				if (Math.random() > 0.31) {
					if ((Math.random() < 0.24) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Blocks.field_222387_by, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.24) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Blocks.field_196802_gf, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_226635_pU_, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
					// field_226638_pX_ can also come from the deeper branch below, so its overall
					// chance adds up across both places.
					if ((Math.random() < 0.18) && (entity instanceof PlayerEntity)) {
						ItemStack _setstack = new ItemStack(Items.field_226638_pX_, 1);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
					}
				} else {
					// The fallback tier, about 21.4% of trades. It gives the single stack in about
					// 14.8% of all trades.
					if (Math.random() > 0.31) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(Blocks.field_196614_bj, 1);
							_setstack.func_190920_e(1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
					} else {
						// Here the first stack is certain, and field_226908_md_ is a 21% extra.
						// This is about 5.4% of trades.
						if (Math.random() > 0.19) {
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = new ItemStack(Items.field_226638_pX_, 1);
								_setstack.func_190920_e(1);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
							if ((Math.random() < 0.21) && (entity instanceof PlayerEntity)) {
								ItemStack _setstack = new ItemStack(Blocks.field_226908_md_, 1);
								_setstack.func_190920_e(1);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
							}
						} else {
							// After these deeper draws fail, only the rarer branches remain; each
							// takes a share of a share already under 1.2% of trades.
							if (Math.random() > 0.31) {
								if (entity instanceof PlayerEntity) {
									ItemStack _setstack = new ItemStack(Items.field_226635_pU_, 1);
									_setstack.func_190920_e(1);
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
									// This is the final draw. At 0.14 or below nothing is given,
									// although the ruby was already removed.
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
