/*
 * Opens the miner pig trade screen for a server player and hands out random loot, with no check of
 * what is in the paid slot. It reads the entity, the x, y and z coordinates and the world from the
 * dependency map, returning early when any of them is absent or null. Slot 0 of the player's
 * currently open container is emptied and resynced before the trade screen opens, because opening
 * it replaces that container. The loot chain uses the same thresholds as the farmer trade, but
 * three of its branches pay out the mod's ruby item.
 */
package telsarix.procedures;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;
import telsarix.gui.MinerPigTradeGuiGui;
import telsarix.item.RubyItem;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemHandlerHelper;

@TelsaRixModElements.ModElement.Tag
public class MinerPigTradeOffersProcedure extends TelsaRixModElements.ModElement {
	public MinerPigTradeOffersProcedure(TelsaRixModElements instance) {
		super(instance, 42);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is tested in turn; the first one that is absent or null ends the call,
		// and a warning is logged only when the key is absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure MinerPigTradeOffers!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency x for procedure MinerPigTradeOffers!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency y for procedure MinerPigTradeOffers!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency z for procedure MinerPigTradeOffers!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency world for procedure MinerPigTradeOffers!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive as Integer or Double: an Integer is unboxed and widened, and
		// anything else is cast to double, so another number type would fail the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		{
			// Shrinks slot 0 by up to 64 items and syncs; the next step sets the slot to empty
			// anyway, so anything beyond 64 goes as well.
			Entity _ent = entity;
			if (_ent instanceof ServerPlayerEntity) {
				Container _current = ((ServerPlayerEntity) _ent).field_71070_bA;
				if (_current instanceof Supplier) {
					Object invobj = ((Supplier) _current).get();
					if (invobj instanceof Map) {
						((Slot) ((Map) invobj).get(0)).func_75209_a(64);
						_current.func_75142_b();
					}
				}
			}
		}
		// Must run before openGui below: once the new menu is open, the player's open container is
		// that menu, and slot 0 would then mean the trade screen's slot.
		if (entity instanceof ServerPlayerEntity) {
			Container _current = ((ServerPlayerEntity) entity).field_71070_bA;
			if (_current instanceof Supplier) {
				Object invobj = ((Supplier) _current).get();
				if (invobj instanceof Map) {
					((Slot) ((Map) invobj).get(0)).func_75215_d(ItemStack.field_190927_a);
					_current.func_75142_b();
				}
			}
		}
		{
			Entity _ent = entity;
			if (_ent instanceof ServerPlayerEntity) {
				// The int casts truncate toward zero, so x = -3.7 gives -3, not the -4 that
				// flooring would give.
				BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
				// NetworkHooks calls createMenu on the server and sends the position to the client
				// as extra data, so both sides build the container for the same BlockPos.
				NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						// The title is sent as literal text rather than as a translation key.
						return new StringTextComponent("MinerPigTradeGui");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The server-side container gets a new buffer holding only the position,
						// matching the extra data the client receives.
						return new MinerPigTradeGuiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		}
		// Loot is rolled whatever slot 0 held; with fresh draws this branch wins 31% of the time,
		// the next about 47.6%, and the ruby-only one after it about 14.8%.
		if ((Math.random() < 0.31)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150347_e, 1);
				_setstack.func_190920_e(1);
				// The stack goes into the player's inventory, and whatever doesn't fit is dropped
				// near the player.
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Items.field_151074_bl, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.31)) {
			// Six independent rolls; the one below 0.9 passes nine times in ten, while those below
			// 0.12 pass about one time in eight.
			if ((Math.random() < 0.24) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Items.field_191525_da, 1);
				_setstack.func_190920_e(2);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.24) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150351_n, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Items.field_151043_k, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.12) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150337_Q, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.12) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150366_p, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.9) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Items.field_151074_bl, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.31)) {
			// Pays back the mod's ruby item; the 0.35 and 0.14 branches further down do the same,
			// so a ruby can come back along three paths.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(RubyItem.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.19)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150338_P, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if ((Math.random() < 0.21) && entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150348_b, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.31)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.field_150348_b, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.35)) {
			// Needs every earlier draw to fail first, so together with the branch below it this
			// adds only a fraction of a percent to the ruby odds.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(RubyItem.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if ((Math.random() > 0.14)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(RubyItem.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
