/*
 * Exercises the mod's mobs in the shared host world: the pigmen rebel's stats, goals, retaliation
 * and sounds; the hurt procedure with no attacker or a missing key; the ruiner's stats and sounds;
 * every mob's renderer; and which classes the two hostile mobs hunt. Helpers turn goal selectors
 * into strings of the form priority, class name and optional target, so goal sets compare as plain
 * lists. dropsPorkchop kills a mob with one huge hit and searches only the entities added
 * afterwards. Renderers are built directly from the factories the renderer handlers registered.
 */
package telsarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import telsarix.entity.ArcheologistEntity;
import telsarix.entity.BeekeeperEntity;
import telsarix.entity.CheeseMakerEntity;
import telsarix.entity.FarmerEntity;
import telsarix.entity.FisherPigEntity;
import telsarix.entity.MinerPigEntity;
import telsarix.entity.PigmanEntity;
import telsarix.entity.PigmenRebelEntity;
import telsarix.entity.RuinerEntity;
import telsarix.entity.renderer.RuinerRenderer;
import telsarix.procedures.PigmenRebelEntityIsHurtProcedure;

class MobsTest {
	/**
	 * The seven trader classes; the last test requires both hostile mobs to target each of them.
	 */
	private static final List<Class<?>> TRADERS = Arrays.asList(PigmanEntity.CustomEntity.class, BeekeeperEntity.CustomEntity.class,
			ArcheologistEntity.CustomEntity.class, FisherPigEntity.CustomEntity.class, CheeseMakerEntity.CustomEntity.class,
			MinerPigEntity.CustomEntity.class, FarmerEntity.CustomEntity.class);

	private static MobEntity make(EntityType<?> type) {
		MobEntity mob = (MobEntity) type.func_200721_a(Host.world());
		// Every mob made here gets the same position, 3, 64, 3.
		mob.func_70107_b(3, 64, 3);
		return mob;
	}

	private static List<String> goals(GoalSelector selector) {
		List<String> out = new ArrayList<>();
		// The map's iteration order decides the order of the list, and the expected lists are
		// compared in order.
		for (Map.Entry<Goal, Integer> entry : selector.goals.entrySet()) {
			Goal goal = entry.getKey();
			// Only NearestAttackableTargetGoal entries get their target class appended, for
			// example 7 NearestAttackableTargetGoal PlayerEntity; other goals give only priority
			// and class name.
			String target = goal instanceof NearestAttackableTargetGoal ? " " + ((NearestAttackableTargetGoal<?>) goal).field_75307_b.getSimpleName() : "";
			out.add(entry.getValue() + " " + goal.getClass().getSimpleName() + target);
		}
		return out;
	}

	private static List<Class<?>> targets(MobEntity mob) {
		List<Class<?>> out = new ArrayList<>();
		// Collects the target class of every nearest-attackable goal in the selector
		// field_70715_bh.
		mob.field_70715_bh.goals.keySet().stream().filter(goal -> goal instanceof NearestAttackableTargetGoal)
				.forEach(goal -> out.add(((NearestAttackableTargetGoal<?>) goal).field_75307_b));
		return out;
	}

	private static boolean dropsPorkchop(MobEntity mob) {
		World world = mob.field_70170_p;
		// The entity count is taken first, so only drops added by this death are searched.
		int before = world.entities.size();
		// 1000 points is far above the highest health checked here, the ruiner's 53, so one hit
		// kills.
		mob.func_70097_a(DamageSource.field_76379_h, 1000);
		// True only if the mob is marked dead and at least one new item entity holds
		// Items.field_151147_al.
		return mob.field_70128_L && world.entities.subList(before, world.entities.size()).stream()
				.anyMatch(entity -> entity instanceof ItemEntity && ((ItemEntity) entity).func_92059_d().func_77973_b() == Items.field_151147_al);
	}

	@Test
	void pigmenRebelFightsWithASwordAndTurnsOnItsAttacker() {
		ServerPlayerEntity player = Host.player();
		PigmenRebelEntity.CustomEntity rebel = (PigmenRebelEntity.CustomEntity) make(PigmenRebelEntity.entity);
		assertEquals(12, rebel.func_110143_aJ());
		assertEquals(0.3, rebel.func_233637_b_(Attributes.field_233821_d_));
		assertEquals(0, rebel.func_233637_b_(Attributes.field_233826_i_));
		assertEquals(9, rebel.func_233637_b_(Attributes.field_233823_f_));
		// The same item the rebels' creative tab shows as its icon.
		assertSame(Items.field_151040_l, rebel.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
		assertTrue(rebel.func_104002_bU());
		assertFalse(rebel.func_213397_c(1000));
		// Priorities must match exactly, so reordering or renumbering a goal breaks this
		// comparison.
		assertEquals(Arrays.asList("1 RandomWalkingGoal", "2 MeleeAttackGoal", "4 LookRandomlyGoal", "5 SwimGoal"), goals(rebel.field_70714_bg));
		// Goals 6 and 9 to 15 name CustomEntity, the simple name that every mod mob class shares,
		// so this list cannot tell the traders apart; the last test checks the actual classes.
		assertEquals(Arrays.asList("3 HurtByTargetGoal", "6 NearestAttackableTargetGoal CustomEntity", "7 NearestAttackableTargetGoal PlayerEntity",
				"8 NearestAttackableTargetGoal ServerPlayerEntity", "9 NearestAttackableTargetGoal CustomEntity",
				"10 NearestAttackableTargetGoal CustomEntity", "11 NearestAttackableTargetGoal CustomEntity",
				"12 NearestAttackableTargetGoal CustomEntity", "13 NearestAttackableTargetGoal CustomEntity",
				"14 NearestAttackableTargetGoal CustomEntity", "15 NearestAttackableTargetGoal CustomEntity",
				"16 NearestAttackableTargetGoal AnimalEntity"), goals(rebel.field_70715_bh));

		// Right after a 1-point hit from the player, the rebel targets the player and has 12 - 1 =
		// 11 health left.
		rebel.func_70097_a(DamageSource.func_76365_a(player), 1);
		assertSame(player, rebel.func_70638_az());
		assertEquals(11, rebel.func_110143_aJ());
		assertTrue(dropsPorkchop(rebel));

		// The ambient, hurt and death sounds only need to exist; the step sound is checked by name
		// below.
		for (SoundEvent sound : new SoundEvent[]{rebel.func_184639_G(), rebel.func_184601_bQ(DamageSource.field_76379_h), rebel.func_184615_bR()})
			assertNotNull(sound);
		World world = rebel.field_70170_p;
		// A step with a null block state must record entity.hoglin.step as the last sound played.
		rebel.func_180429_a(rebel.func_233580_cy_(), null);
		assertEquals(new ResourceLocation("entity.hoglin.step"), world.playedSounds.get(world.playedSounds.size() - 1).getRegistryName());
	}

	@Test
	void rebelHurtProcedureSkipsDamageWithoutAttackerAndLogsAMissingKey() {
		Host.player();
		MobEntity rebel = make(PigmenRebelEntity.entity);
		// Fall damage has no source entity, so nothing is logged and no target is set.
		assertTrue(Host.warnings(() -> rebel.func_70097_a(DamageSource.field_76379_h, 1)).isEmpty());
		assertNull(rebel.func_70638_az());

		// Calling the procedure directly with one key absent logs exactly one warning that names
		// that key, and the target stays unset.
		Map<String, Object> noEntity = new HashMap<>();
		noEntity.put("sourceentity", Host.player());
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure PigmenRebelEntityIsHurt!"),
				Host.warnings(() -> PigmenRebelEntityIsHurtProcedure.executeProcedure(noEntity)));
		Map<String, Object> noSource = new HashMap<>();
		noSource.put("entity", rebel);
		assertEquals(Arrays.asList("Failed to load dependency sourceentity for procedure PigmenRebelEntityIsHurt!"),
				Host.warnings(() -> PigmenRebelEntityIsHurtProcedure.executeProcedure(noSource)));
		assertNull(rebel.func_70638_az());
	}

	@Test
	void ruinerIsToughAndUsesTheModSounds() {
		Host.player();
		RuinerEntity.CustomEntity ruiner = (RuinerEntity.CustomEntity) make(RuinerEntity.entity);
		assertEquals(53, ruiner.func_110143_aJ());
		assertEquals(16, ruiner.func_233637_b_(Attributes.field_233823_f_));
		// Only 6.4 is given a tolerance; the other attribute values are compared exactly.
		assertEquals(6.4, ruiner.func_233637_b_(Attributes.field_233820_c_), 1e-9);
		assertEquals(2.5, ruiner.func_233637_b_(Attributes.field_233824_g_));
		// func_70042_X on a ruiner must return exactly 12 more than on a pigman.
		assertEquals(make(PigmanEntity.entity).func_70042_X() + 12, ruiner.func_70042_X());
		// Each sound getter must return the very SoundEvent registered under the matching mod id.
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("dead_guys_pig_history:ruineridle")), ruiner.func_184639_G());
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("dead_guys_pig_history:ruinerhit")),
				ruiner.func_184601_bQ(DamageSource.field_76379_h));
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("dead_guys_pig_history:ruinerdies")), ruiner.func_184615_bR());
		assertNotNull(ruiner.func_184639_G());
		assertTrue(dropsPorkchop(ruiner));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static EntityRenderer renderer(EntityType<?> type) {
		// Builds a new renderer from the factory registered for the type, using a new
		// EntityRendererManager.
		return ((IRenderFactory) RenderingRegistry.FACTORIES.get(type)).createRenderFor(new EntityRendererManager());
	}

	@Test
	void everyModMobHasARendererAndTheRuinerSwingsItsLimbsInOpposition() throws Exception {
		Host.player();
		// Fails with the type's registry name when any mod entity type has no factory.
		ForgeRegistries.ENTITIES.getValues().stream().filter(type -> type.getRegistryName().func_110624_b().equals("dead_guys_pig_history"))
				.forEach(type -> assertNotNull(renderer(type), type.getRegistryName().toString()));
		EntityRenderer rebel = renderer(PigmenRebelEntity.entity);
		assertTrue(rebel instanceof BipedRenderer);
		// The texture getter is called with null, so these renderers must not read the entity to
		// pick a texture.
		assertEquals(new ResourceLocation("dead_guys_pig_history:textures/evil_guy.png"), rebel.func_110775_a(null));
		// The rebel renderer's first layer must be a BipedArmorLayer.
		assertTrue(((BipedRenderer<?, ?>) rebel).field_177097_h.get(0) instanceof BipedArmorLayer);
		assertEquals(new ResourceLocation("dead_guys_pig_history:textures/pigman.png"), renderer(PigmanEntity.entity).func_110775_a(null));

		MobRenderer<?, ?> ruiner = (MobRenderer<?, ?>) renderer(RuinerEntity.entity);
		assertEquals(new ResourceLocation("dead_guys_pig_history:textures/ravager.png"), ruiner.func_110775_a(null));
		RuinerRenderer.Modelruiner model = (RuinerRenderer.Modelruiner) ruiner.func_217764_d();
		// Poses the model with the values 1.3 and 0.8, then reads each limb's field_78795_f by
		// reflection.
		model.func_225597_a_(null, 1.3f, 0.8f, 0, 0, 0);
		float leftArm = pitch(model, "left_arm"), rightArm = pitch(model, "right_arm");
		float leftLeg = pitch(model, "left_leg"), rightLeg = pitch(model, "right_leg");
		// Left limbs must move, and each right limb must mirror its left within 1e-6; for example,
		// a left pitch of 0.5 requires a right pitch of -0.5.
		assertTrue(leftArm != 0 && leftLeg != 0);
		assertEquals(-leftArm, rightArm, 1e-6);
		assertEquals(-leftLeg, rightLeg, 1e-6);
	}

	private static float pitch(RuinerRenderer.Modelruiner model, String part) throws Exception {
		// Fields are looked up by their declared names, so renaming a limb field in Modelruiner
		// breaks this helper.
		Field field = RuinerRenderer.Modelruiner.class.getDeclaredField(part);
		field.setAccessible(true);
		return ((ModelRenderer) field.get(model)).field_78795_f;
	}

	@Test
	void tradersCanBeMadeAndRebelsAndRuinersHuntThemAll() {
		Host.player();
		for (EntityType<?> type : new EntityType<?>[]{PigmanEntity.entity, BeekeeperEntity.entity, ArcheologistEntity.entity, FisherPigEntity.entity,
				CheeseMakerEntity.entity, MinerPigEntity.entity, FarmerEntity.entity})
		{
			// Each made mob's class must be one of the seven trader classes, and each type must be
			// classed as CREATURE.
			assertTrue(TRADERS.contains(make(type).getClass()));
			assertEquals(EntityClassification.CREATURE, type.classification);
		}
		for (EntityType<?> hunter : new EntityType<?>[]{PigmenRebelEntity.entity, RuinerEntity.entity}) {
			// Both hunters must target every trader class plus PlayerEntity, ServerPlayerEntity
			// and AnimalEntity.
			List<Class<?>> targets = targets(make(hunter));
			assertTrue(targets.containsAll(TRADERS));
			assertTrue(targets.containsAll(Arrays.asList(PlayerEntity.class, ServerPlayerEntity.class, AnimalEntity.class)));
		}
	}
}
