package telsarix.procedures;

import telsarix.TelsaRixMod;
import telsarix.TelsaRixModElements;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/**
 * Runs before every hit on a pigmen rebel and turns the rebel on whoever struck it.
 */
@TelsaRixModElements.ModElement.Tag
public class PigmenRebelEntityIsHurtProcedure extends TelsaRixModElements.ModElement {
	public PigmenRebelEntityIsHurtProcedure(TelsaRixModElements instance) {
		super(instance, 28);
	}

	/**
	 * Needs entity and sourceentity in the map; if either is missing or null, no target changes.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Fall or fire damage has no attacker and passes a null sourceentity, which returns
		// quietly; only a missing key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency entity for procedure PigmenRebelEntityIsHurt!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				TelsaRixMod.LOGGER.warn("Failed to load dependency sourceentity for procedure PigmenRebelEntityIsHurt!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Only a mob can hold a target and only a living entity can be one; any other pairing
		// leaves the current target as it was.
		if (entity instanceof MobEntity && sourceentity instanceof LivingEntity)
			((MobEntity) entity).func_70624_b((LivingEntity) sourceentity);
	}
}
