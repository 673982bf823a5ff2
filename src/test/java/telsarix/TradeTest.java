/*
 * Tests the mod's trader trades. Each test either spawns a trader or calls a trade procedure
 * directly with a dependency map. It then checks slot 0 of the open trade container, the player's
 * inventory and the warnings the call produced. openTrade right-clicks a newly spawned trader so
 * that the server player's open container holds the trade slot, and every test except the clay-pot
 * one starts from there. tradesThroughTheScreen also covers the client side: it presses the Trade
 * button, then closes with Escape and checks that the leftover rubies return to the inventory.
 * Host supplies the server player, inventory contents as item-to-count maps and the warnings a
 * runnable produces.
 */
package telsarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import telsarix.block.CheeseBlockBlock;
import telsarix.entity.ArcheologistEntity;
import telsarix.entity.BeekeeperEntity;
import telsarix.gui.ArcheologistTradeGuiGui;
import telsarix.gui.ArcheologistTradeGuiGuiWindow;
import telsarix.gui.BeekeeperTradeGuiGui;
import telsarix.gui.BeekeeperTradeGuiGuiWindow;
import telsarix.gui.MinerPigTradeGuiGui;
import telsarix.item.CheeseItem;
import telsarix.item.CoockedCheeseItem;
import telsarix.item.RubyItem;
import telsarix.procedures.ArcheologistTradeSuccesfullProcedure;
import telsarix.procedures.BeekeeperTradeSuccesfullProcedure;
import telsarix.procedures.CheeseMakerTradeStuffProcedure;
import telsarix.procedures.FarmerTradeLootProcedure;
import telsarix.procedures.FisherPigTradeSuccesfullProcedure;
import telsarix.procedures.HardenRedClayPotBlockDestroyedByPlayerProcedure;
import telsarix.procedures.MinerPigTradeOffersProcedure;

class TradeTest {
	/**
	 * Tests compare inventories by Item, so blocks and items are all turned into Item values here.
	 * Duplicate entries collapse into one.
	 */
	private static Set<Item> table(IItemProvider... items) {
		Set<Item> out = new HashSet<>();
		for (IItemProvider item : items)
			out.add(item.func_199767_j());
		return out;
	}

	/**
	 * Holds every item an archeologist trade may give. The tests only check that the player's
	 * items form a subset of this set, so a trade that gives nothing also passes the containment
	 * check.
	 */
	private static Set<Item> archeologistTable() {
		return table(Items.field_151007_F, Blocks.field_196553_aF, Items.field_151119_aD, Items.field_151070_bp, Items.field_151043_k, Items.field_151045_i,
				Items.field_151014_N, Items.field_151074_bl, Items.field_151166_bC, Blocks.field_226907_mc_, Blocks.field_226908_md_);
	}

	/**
	 * Holds every item a beekeeper trade may give. It is shared by the screen test and the
	 * procedure test.
	 */
	private static Set<Item> beekeeperTable() {
		return table(Blocks.field_196612_bh, Blocks.field_196605_bc, Blocks.field_222387_by, Blocks.field_196802_gf, Items.field_226635_pU_,
				Items.field_226638_pX_, Blocks.field_196614_bj, Blocks.field_226907_mc_, Blocks.field_226908_md_);
	}

	/** Right-clicks the trader, as a player would, and returns the trade container's slot 0 on the server. */
	@SuppressWarnings("unchecked")
	private static Slot openTrade(ServerPlayerEntity player, EntityType<?> trader) {
		// The trader is created in the player's own world, so the server player, the trader and
		// the container share one world.
		MobEntity mob = (MobEntity) trader.func_200721_a(player.field_70170_p);
		// tradesThroughTheScreen expects the container at 5, 64, -8 from this position, which is
		// floor rounding: floor(5.5) is 5 and floor(-7.2) is -8, where truncation toward zero
		// would give -7.
		mob.func_70107_b(5.5, 64, -7.2);
		mob.func_184230_a(player, Hand.MAIN_HAND);
		// The open container must be a Supplier of its slots keyed by index, or the cast throws
		// ClassCastException. Key 0 is the trade input slot, and a missing key gives null.
		return ((Supplier<Map<Integer, Slot>>) player.field_71070_bA).get().get(0);
	}

	/**
	 * Runs one full trade for the given trader. window and container are the exact screen and
	 * container classes it must open, and table is the set every item received must come from.
	 */
	private static void tradesThroughTheScreen(EntityType<?> trader, Class<?> window, Class<?> container, Set<Item> table) {
		ServerPlayerEntity player = Host.player();
		Slot slot = openTrade(player, trader);
		// assertSame on the class means an exact match, so a subclass of the expected container
		// fails.
		assertSame(container, player.field_71070_bA.getClass());
		ArcheologistTradeGuiGui.GuiContainerMod opened = (ArcheologistTradeGuiGui.GuiContainerMod) player.field_71070_bA;
		// These are the floored coordinates of the spawn position set in openTrade.
		assertEquals(Arrays.asList(5, 64, -8), Arrays.asList(opened.x, opened.y, opened.z));
		Minecraft minecraft = Minecraft.func_71410_x();
		Screen screen = minecraft.field_71462_r;
		assertSame(window, screen.getClass());
		assertSame(container, minecraft.field_71439_g.field_71070_bA.getClass());
		// Slot 0 must sit at 83, 37 in the container's layout.
		assertEquals(Arrays.asList(83, 37), Arrays.asList(slot.field_75223_e, slot.field_75221_f));
		slot.func_75215_d(new ItemStack(RubyItem.block, 5));
		// Calling this on slot 0 must give an empty stack and must not move the 5 rubies, as the
		// next check confirms.
		assertTrue(opened.func_82846_b(player, 0).func_190926_b());
		assertEquals(5, slot.func_75211_c().func_190916_E());

		// Looks the button up by its label text. If no button reads exactly "Trade", get() throws
		// NoSuchElementException and the test fails.
		Button trade = screen.field_230710_m_.stream().filter(button -> button.func_230458_i_().getString().equals("Trade")).findFirst().get();
		trade.func_230930_b_();
		// One press consumes exactly one ruby, so 5 becomes 4.
		assertEquals(4, slot.func_75211_c().func_190916_E());
		// Passing the inventory as the message shows what was received when an item falls outside
		// the table.
		assertTrue(table.containsAll(Host.inventory(player).keySet()), Host.inventory(player).toString());
		// The client player's slot 0 and its inventory must stay empty. The trade is checked only
		// on the server player.
		assertTrue(minecraft.field_71439_g.field_71070_bA.field_75151_b.get(0).func_75211_c().func_190926_b());
		assertTrue(Host.inventory(minecraft.field_71439_g).isEmpty());

		// Takes a snapshot before closing, so the check below counts only the rubies handed back
		// by closing.
		Map<Item, Integer> before = Host.inventory(player);
		// 256 is the GLFW key code for Escape.
		screen.func_231046_a_(256, 0, 0);
		assertNull(minecraft.field_71462_r);
		// Closing must also turn keyboard repeat events off.
		assertFalse(minecraft.field_195559_v.repeatEvents);
		// After closing, the server player's open container must be its own inventory container
		// again.
		assertSame(player.field_71069_bz, player.field_71070_bA);
		assertTrue(slot.func_75211_c().func_190926_b());
		// The 4 rubies left in the slot must come back to the inventory. getOrDefault covers a
		// snapshot that held no rubies, for example 0 before and 4 after.
		assertEquals(4, Host.inventory(player).get(RubyItem.block) - before.getOrDefault(RubyItem.block, 0));
	}

	@Test
	void archeologistTradeScreen() {
		tradesThroughTheScreen(ArcheologistEntity.entity, ArcheologistTradeGuiGuiWindow.class, ArcheologistTradeGuiGui.GuiContainerMod.class,
				archeologistTable());
	}

	@Test
	void beekeeperTradeScreen() {
		tradesThroughTheScreen(BeekeeperEntity.entity, BeekeeperTradeGuiGuiWindow.class, BeekeeperTradeGuiGui.GuiContainerMod.class, beekeeperTable());
	}

	/**
	 * The singleton map is immutable, so a procedure that tried to add to it would throw. Tests
	 * that need a mutable map copy it into a HashMap.
	 */
	private static Map<String, Object> entity(Object entity) {
		return Collections.singletonMap("entity", entity);
	}

	@Test
	void eachTradeProcedureTakesOneRubyAndGivesFromItsOwnTable() {
		// Maps each procedure, as a method reference, to its own loot table. Iteration order is
		// unspecified, but each entry gets its own player and container, so order does not matter.
		Map<Consumer<Map<String, Object>>, Set<Item>> tables = new HashMap<>();
		tables.put(ArcheologistTradeSuccesfullProcedure::executeProcedure, archeologistTable());
		tables.put(BeekeeperTradeSuccesfullProcedure::executeProcedure, beekeeperTable());
		tables.put(CheeseMakerTradeStuffProcedure::executeProcedure, table(Items.field_151007_F, Items.field_151102_aT, Blocks.field_150347_e,
				Items.field_191525_da, Items.field_151117_aB, CheeseItem.block, Blocks.field_150464_aj, Items.field_151116_aA, CheeseBlockBlock.block,
				Items.field_196106_bc, CoockedCheeseItem.block));
		tables.put(FarmerTradeLootProcedure::executeProcedure, table(Items.field_151014_N, Items.field_151172_bF, Items.field_151110_aK,
				Items.field_151117_aB, Items.field_185163_cU, Items.field_185164_cV, Blocks.field_150407_cf, Blocks.field_150464_aj));
		tables.put(FisherPigTradeSuccesfullProcedure::executeProcedure, table(Blocks.field_203214_jx, Blocks.field_203198_aQ, Items.field_205157_eZ,
				Items.field_179562_cC, Items.field_179563_cD, Items.field_151069_bo, Blocks.field_150354_m, Items.field_196086_aW, Items.field_151043_k,
				Blocks.field_226907_mc_, Blocks.field_226908_md_));
		tables.forEach((procedure, table) -> {
			ServerPlayerEntity player = Host.player();
			// The archeologist container is opened for every procedure, because the procedures
			// only need an open trade slot 0.
			Slot slot = openTrade(player, ArcheologistEntity.entity);
			slot.func_75215_d(new ItemStack(RubyItem.block, 64));
			// 40 calls on a stack of 64 rubies must leave 64 - 40 = 24, so each call takes exactly
			// one ruby and none fails silently.
			for (int i = 0; i < 40; i++)
				procedure.accept(entity(player));
			assertEquals(24, slot.func_75211_c().func_190916_E());
			assertFalse(Host.inventory(player).isEmpty());
			assertTrue(table.containsAll(Host.inventory(player).keySet()), Host.inventory(player).toString());
		});
	}

	@Test
	void tradeNeedsARubyInAnOpenTradeContainerAndAnEntity() {
		ServerPlayerEntity player = Host.player();
		// No trade container is open yet, so this call must give nothing. The empty-inventory
		// check below confirms it.
		ArcheologistTradeSuccesfullProcedure.executeProcedure(entity(player));
		Slot slot = openTrade(player, ArcheologistEntity.entity);
		// Three of a vanilla item, not rubies, sit in slot 0. The farmer trade must leave all 3
		// and give nothing.
		slot.func_75215_d(new ItemStack(Items.field_151045_i, 3));
		FarmerTradeLootProcedure.executeProcedure(entity(player));
		assertEquals(3, slot.func_75211_c().func_190916_E());
		assertTrue(Host.inventory(player).isEmpty());

		// An empty map lacks the entity key, which yields exactly one warning with this text.
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure CheeseMakerTradeStuff!"),
				Host.warnings(() -> CheeseMakerTradeStuffProcedure.executeProcedure(new HashMap<>())));
		// A present but null entity passes the key check: the call must neither warn nor give
		// anything visible here.
		assertTrue(Host.warnings(() -> FisherPigTradeSuccesfullProcedure.executeProcedure(entity(null))).isEmpty());
	}

	@Test
	void minerPigTakesSlotZeroAndReopensItsContainerAtTheTruncatedPosition() {
		// Both the double and the int forms must give 10, 64, -3. That is truncation toward zero,
		// since -3.9 becomes -3 where floor would give -4, unlike the flooring seen after a
		// right-click.
		for (Object[] xyz : new Object[][]{{10.7, 64.0, -3.9}, {10, 64, -3}}) {
			ServerPlayerEntity player = Host.player();
			Slot slot = openTrade(player, ArcheologistEntity.entity);
			// The whole stack of 3 must be taken, not just one item, because the slot is expected
			// to be empty afterwards.
			slot.func_75215_d(new ItemStack(Items.field_151045_i, 3));
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", player);
			dependencies.put("x", xyz[0]);
			dependencies.put("y", xyz[1]);
			dependencies.put("z", xyz[2]);
			dependencies.put("world", player.field_70170_p);
			MinerPigTradeOffersProcedure.executeProcedure(dependencies);
			assertTrue(slot.func_75211_c().func_190926_b());
			assertSame(MinerPigTradeGuiGui.GuiContainerMod.class, player.field_71070_bA.getClass());
			MinerPigTradeGuiGui.GuiContainerMod miner = (MinerPigTradeGuiGui.GuiContainerMod) player.field_71070_bA;
			// The reopened miner container records the truncated position.
			assertEquals(Arrays.asList(10, 64, -3), Arrays.asList(miner.x, miner.y, miner.z));
			Set<Item> table = table(Blocks.field_150347_e, Items.field_151074_bl, Items.field_191525_da, Blocks.field_150351_n, Items.field_151043_k,
					Blocks.field_150337_Q, Blocks.field_150366_p, RubyItem.block, Blocks.field_150338_P, Blocks.field_150348_b);
			assertTrue(table.containsAll(Host.inventory(player).keySet()), Host.inventory(player).toString());
		}
	}

	@Test
	void minerPigWithoutXLogsAndChangesNothing() {
		ServerPlayerEntity player = Host.player();
		Slot slot = openTrade(player, ArcheologistEntity.entity);
		slot.func_75215_d(new ItemStack(Items.field_151045_i, 3));
		// The map is copied into a HashMap so the procedure receives a mutable map holding only
		// entity. The missing x must stop it before it touches the slot, container or inventory.
		Map<String, Object> dependencies = new HashMap<>(entity(player));
		List<String> warnings = Host.warnings(() -> MinerPigTradeOffersProcedure.executeProcedure(dependencies));
		assertEquals(Arrays.asList("Failed to load dependency x for procedure MinerPigTradeOffers!"), warnings);
		assertEquals(3, slot.func_75211_c().func_190916_E());
		assertSame(ArcheologistTradeGuiGui.GuiContainerMod.class, player.field_71070_bA.getClass());
		assertTrue(Host.inventory(player).isEmpty());
	}

	@Test
	void hardenRedClayPotProcedureDoesNothing() {
		ServerPlayerEntity player = Host.player();
		Map<String, Object> dependencies = new HashMap<>(entity(player));
		HardenRedClayPotBlockDestroyedByPlayerProcedure.executeProcedure(dependencies);
		// Runs a second time with an empty map. It must not throw, and the test expects no
		// warning-free behavior beyond doing nothing.
		HardenRedClayPotBlockDestroyedByPlayerProcedure.executeProcedure(new HashMap<>());
		assertTrue(Host.inventory(player).isEmpty());
		// The map size stays 1, which shows the procedure added nothing to its dependencies.
		assertEquals(1, dependencies.size());
	}
}
