/*
 * Checks what loading the mod puts into the Forge registries: the exact order of the entries under
 * the dead_guys_pig_history namespace for each registry, whether the static holders point at the
 * registered objects, and whether each registered block ships a loot table that names itself. The
 * lists are compared exactly, so adding or renumbering an element changes the expected lists.
 */
package telsarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import telsarix.block.CheeseBlockBlock;
import telsarix.block.HardenClayPotBlock;
import telsarix.item.ArrowItem;
import telsarix.item.CheeseItem;
import telsarix.item.CoockedCheeseItem;
import telsarix.item.RubyItem;

class LoadingTest {
	private static List<String> modEntries(ForgeRegistry<?> registry) {
		// Keeps only entries in the mod's namespace and returns their paths in registry order; for
		// example, dead_guys_pig_history:ruby becomes ruby.
		return registry.getValues().stream().map(ForgeRegistryEntry::getRegistryName).filter(name -> name.func_110624_b().equals("dead_guys_pig_history"))
				.map(ResourceLocation::func_110623_a).collect(Collectors.toList());
	}

	@Test
	void loadingRegistersTheElementsInSortidOrderAndFillsTheHolders() {
		Host.player();
		assertEquals(Arrays.asList("cheese_block", "harden_clay_pot"), modEntries(ForgeRegistries.BLOCKS));
		// Items come in the order of their elements' sortids: 13, 14, 26, 27, 30, 31, 67, 98.
		assertEquals(Arrays.asList("coocked_cheese", "cheese", "ruiner_spawn_egg", "pigmen_rebel_spawn_egg", "ruby", "cheese_block",
				"harden_clay_pot", "arrow"), modEntries(ForgeRegistries.ITEMS));
		assertEquals(Arrays.asList("pigman", "beekeeper", "archeologist", "fisher_pig", "cheese_maker", "miner_pig", "farmer", "ruiner",
				"pigmen_rebel", "entitybulletarrow"), modEntries(ForgeRegistries.ENTITIES));
		// The ruiner's three sounds, which MobsTest matches by identity against the ruiner's sound
		// getters.
		assertEquals(Arrays.asList("ruineridle", "ruinerhit", "ruinerdies"), modEntries(ForgeRegistries.SOUND_EVENTS));
		// Containers appear in the order of their elements' sortids: 33, 37 and 41.
		assertEquals(Arrays.asList("archeologist_trade_gui", "beekeeper_trade_gui", "miner_pig_trade_gui"), modEntries(ForgeRegistries.CONTAINERS));
		assertEquals("dead_guys_pig_history", StandInLauncher.modId);

		// assertSame requires each holder to hold the registered instance itself, not just an
		// equal one.
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dead_guys_pig_history:ruby")), RubyItem.block);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dead_guys_pig_history:cheese")), CheeseItem.block);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dead_guys_pig_history:coocked_cheese")), CoockedCheeseItem.block);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dead_guys_pig_history:arrow")), ArrowItem.block);
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dead_guys_pig_history:cheese_block")), CheeseBlockBlock.block);
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dead_guys_pig_history:harden_clay_pot")), HardenClayPotBlock.block);
	}

	@Test
	void everyModBlockHasALootTableThatDropsItsOwnItem() {
		Host.player();
		for (String block : modEntries(ForgeRegistries.BLOCKS)) {
			// Loot tables are read from the classpath; a missing file gives null and fails with
			// the block name as the message.
			InputStream table = LoadingTest.class.getResourceAsStream("/data/dead_guys_pig_history/loot_tables/blocks/" + block + ".json");
			// With the \A delimiter, next() returns the whole file, and the check is a plain text
			// search, so the table must contain the name entry spelled exactly this way.
			assertTrue(table != null && new Scanner(table).useDelimiter("\\A").next().contains("\"name\": \"dead_guys_pig_history:" + block + "\""), block);
		}
	}
}
