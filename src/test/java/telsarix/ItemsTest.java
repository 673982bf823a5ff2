/*
 * Checks the mod's items in a running host: the crossbow-style arrow launcher and its projectile,
 * the aimed-shot helper, the two cheese foods, and the icons of the three creative tabs. Each test
 * starts from Host.player(), so the mod is loaded and the inventory is empty. Arrow counts are
 * compared before and after each action because the world is shared between tests.
 */
package telsarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import telsarix.block.HardenClayPotBlock;
import telsarix.entity.PigmanEntity;
import telsarix.item.ArrowItem;
import telsarix.item.CheeseItem;
import telsarix.item.CoockedCheeseItem;
import telsarix.item.RubyItem;
import telsarix.itemgroup.PigHistoryRebelsItemGroup;
import telsarix.itemgroup.PorkNPorkPotsItemGroup;
import telsarix.itemgroup.PorknporkItemGroup;

class ItemsTest {
	private static long arrows(World world) {
		// Counts only the mod's arrow entities in the world's entity list.
		return world.entities.stream().filter(entity -> entity instanceof ArrowItem.ArrowCustomEntity).count();
	}

	@Test
	void arrowReleasedOnTheServerFiresADamageFiveArrow() {
		ServerPlayerEntity player = Host.player();
		World world = player.field_70170_p;
		ItemStack stack = new ItemStack(ArrowItem.block);
		// The stack must be in the main hand for use to report the main hand as active.
		player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
		ActionResult<ItemStack> result = ArrowItem.block.func_77659_a(world, player, Hand.MAIN_HAND);
		assertEquals(ActionResultType.SUCCESS, result.func_188397_a());
		assertSame(Hand.MAIN_HAND, player.func_184600_cs());
		assertEquals(UseAction.CROSSBOW, ArrowItem.block.func_77661_b(stack));

		long before = arrows(world);
		// Released on the server by a server player, so exactly one arrow is added.
		ArrowItem.block.func_77615_a(stack, world, player, 71990);
		assertEquals(before + 1, arrows(world));
		// The new arrow was appended last, so it is read from the end of the list.
		ArrowItem.ArrowCustomEntity arrow = (ArrowItem.ArrowCustomEntity) world.entities.get(world.entities.size() - 1);
		assertEquals(5, arrow.damage);
		assertTrue(arrow.critical);
		assertTrue(arrow.func_174814_R());
		assertEquals(AbstractArrowEntity.PickupStatus.DISALLOWED, arrow.field_70251_a);
		assertSame(player, arrow.func_234616_v_());
		assertEquals("minecraft:item.crossbow.shoot", world.playedSounds.get(world.playedSounds.size() - 1).getRegistryName().toString());
		// One shot costs one point of durability out of the 100 checked next.
		assertEquals(1, stack.func_77952_i());
		assertEquals(100, ArrowItem.block.maxDamage);
	}

	@Test
	void arrowFiresOnlyOnTheServerForAServerPlayerAndVanishesInTheGround() {
		World world = Host.world();
		ItemStack stack = new ItemStack(ArrowItem.block);
		World client = Minecraft.func_71410_x().field_71441_e;
		// A client world with the client player: the release must add nothing there.
		ArrowItem.block.func_77615_a(stack, client, Minecraft.func_71410_x().field_71439_g, 0);
		assertEquals(0, arrows(client));
		long before = arrows(world);
		// A pigman shooter in the server world also adds nothing and leaves the stack undamaged,
		// so only a server player fires.
		ArrowItem.block.func_77615_a(stack, world, (PigmanEntity.CustomEntity) PigmanEntity.entity.func_200721_a(world), 0);
		assertEquals(before, arrows(world));
		assertEquals(0, stack.func_77952_i());

		// A new arrow is still alive after one tick; once field_70254_i is set, the next tick
		// marks it removed.
		ArrowItem.ArrowCustomEntity arrow = new ArrowItem.ArrowCustomEntity(ArrowItem.arrow, world);
		arrow.func_70071_h_();
		assertFalse(arrow.field_70128_L);
		arrow.field_70254_i = true;
		arrow.func_70071_h_();
		assertTrue(arrow.field_70128_L);
	}

	@Test
	void aimedShotFliesFromTheShooterTowardsTheTarget() {
		World world = Host.world();
		PigmanEntity.CustomEntity shooter = (PigmanEntity.CustomEntity) PigmanEntity.entity.func_200721_a(world);
		PigmanEntity.CustomEntity target = (PigmanEntity.CustomEntity) PigmanEntity.entity.func_200721_a(world);
		// Shooter and target share x and height and sit 20 apart along -z, so the z part of the
		// motion must be negative and larger than the x part.
		shooter.func_70107_b(0, 64, 0);
		target.func_70107_b(0, 64, -20);
		ArrowItem.ArrowCustomEntity arrow = ArrowItem.shoot(shooter, target);
		assertTrue(world.entities.contains(arrow));
		assertSame(shooter, arrow.func_234616_v_());
		// The helper adds the arrow to the world itself, owned by the shooter and with the same
		// damage, 5, as an arrow fired from the item.
		assertEquals(5, arrow.damage);
		Vector3d motion = arrow.motion;
		assertTrue(motion.field_72449_c < 0 && Math.abs(motion.field_72449_c) > Math.abs(motion.field_72450_a), "flies along -z: " + motion.field_72449_c);
	}

	@Test
	void cheesesAreFoodInThePorknporkTab() {
		Host.player();
		Item cheese = CheeseItem.block;
		Item cooked = CoockedCheeseItem.block;
		// Cooked cheese doubles the hunger of raw cheese (4 against 2) and raises saturation from
		// 1.2 to 2.2; both compare exactly as floats.
		assertEquals(2, cheese.food.hunger);
		assertEquals(1.2f, cheese.food.saturation);
		assertEquals(4, cooked.food.hunger);
		assertEquals(2.2f, cooked.food.saturation);
		for (Item item : new Item[]{cheese, cooked}) {
			assertEquals(UseAction.EAT, item.func_77661_b(new ItemStack(item)));
			assertEquals(64, item.maxStackSize);
			assertSame(PorknporkItemGroup.tab, item.group);
		}
	}

	@Test
	void tabIconsAreTheRubyThePotAndTheIronSword() {
		Host.player();
		// Each icon is compared by item identity: the ruby, the pot block's item and the vanilla
		// Items.field_151040_l.
		assertSame(RubyItem.block, PorknporkItemGroup.tab.func_78016_d().func_77973_b());
		assertSame(HardenClayPotBlock.block.func_199767_j(), PorkNPorkPotsItemGroup.tab.func_78016_d().func_77973_b());
		assertSame(Items.field_151040_l, PigHistoryRebelsItemGroup.tab.func_78016_d().func_77973_b());
		assertSame(PorknporkItemGroup.tab, RubyItem.block.group);
		assertSame(PorkNPorkPotsItemGroup.tab, HardenClayPotBlock.block.func_199767_j().group);
	}
}
