/*
 * Test helpers in which every entry point goes through player(), which calls StandInLauncher.load
 * and then resets the shared player, so tests can run in any order against one world. inventory
 * sums stack sizes per item, and warnings collects what the mod logger writes while an action
 * runs.
 */
package telsarix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.StandInLauncher;

/** Loads the mod once through the host's own path and hands each test a player with nothing open. */
final class Host {
	static World world() {
		return player().field_70170_p;
	}

	static ServerPlayerEntity player() {
		try {
			// A loading failure surfaces as an unchecked IllegalStateException, so callers need no
			// throws clause.
			StandInLauncher.load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ServerPlayerEntity player = StandInLauncher.player;
		player.func_71053_j();
		Minecraft.func_71410_x().func_147108_a(null);
		// Empties every inventory slot, so counts from inventory start at zero in each test.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
		return player;
	}

	static Map<Item, Integer> inventory(PlayerEntity player) {
		Map<Item, Integer> counts = new HashMap<>();
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			// Empty slots are skipped and stacks of one item are summed; for example, 64 rubies
			// plus 10 rubies give ruby=74.
			if (!stack.func_190926_b())
				counts.merge(stack.func_77973_b(), stack.func_190916_E(), Integer::sum);
		}
		return counts;
	}

	/** The messages the mod's logger wrote while the action ran. */
	static List<String> warnings(Runnable action) {
		List<String> messages = new ArrayList<>();
		// No filter is set, so every event the logger passes on is recorded, whatever its level.
		AbstractAppender capture = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				messages.add(event.getMessage().getFormattedMessage());
			}
		};
		// The appender is started before it is attached, so it can accept events from the first
		// log call.
		capture.start();
		((Logger) TelsaRixMod.LOGGER).addAppender(capture);
		// The finally detaches the appender even if the action throws, so later tests do not keep
		// capturing.
		try {
			action.run();
		} finally {
			((Logger) TelsaRixMod.LOGGER).removeAppender(capture);
		}
		return messages;
	}
}
