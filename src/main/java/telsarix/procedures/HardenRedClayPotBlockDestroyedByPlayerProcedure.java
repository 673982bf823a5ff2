/*
 * Registers a mod element whose procedure entry point ignores its dependency map and returns at
 * once, so calling it changes nothing.
 */
package telsarix.procedures;

import telsarix.TelsaRixModElements;

import java.util.Map;

@TelsaRixModElements.ModElement.Tag
public class HardenRedClayPotBlockDestroyedByPlayerProcedure extends TelsaRixModElements.ModElement {
	public HardenRedClayPotBlockDestroyedByPlayerProcedure(TelsaRixModElements instance) {
		super(instance, 59);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}
