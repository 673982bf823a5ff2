// Stand-in for Minecraft/Forge.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AttributeModifierMap attributes;
	private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
	private float health;
	private Hand activeHand;
	private int arrowCount;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		attributes = AttributeModifierMap.BY_TYPE.get(type);
		if (attributes == null)
			throw new IllegalStateException("No attributes registered for entity type " + type.getRegistryName());
		health = (float) func_233637_b_(Attributes.field_233818_a_);
	}

	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		return new AttributeModifierMap.MutableAttribute().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_);
	}

	public double func_233637_b_(Attribute attribute) {
		return attributes.func_233804_a_(attribute);
	}

	public float func_110143_aJ() {
		return health;
	}

	/**
	 * Takes the raw amount off health and removes the entity at once, with none of Minecraft's
	 * invulnerability time, armor or death animation.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || health <= 0)
			return false;
		health = Math.max(0, health - amount);
		if (health == 0) {
			func_213333_a(source, 0, true);
			func_70106_y();
		}
		return true;
	}

	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	/**
	 * Null here and for the death sound below; Minecraft returns its generic hurt and death
	 * sounds.
	 */
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return equipment.getOrDefault(slot, ItemStack.field_190927_a);
	}

	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack func_184586_b(Hand hand) {
		return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
	}

	public void func_184598_c(Hand hand) {
		activeHand = hand;
	}

	public Hand func_184600_cs() {
		return activeHand;
	}

	public void func_213334_d(Hand hand) {
	}

	public int func_85035_bI() {
		return arrowCount;
	}

	public void func_85034_r(int count) {
		arrowCount = count;
	}
}
