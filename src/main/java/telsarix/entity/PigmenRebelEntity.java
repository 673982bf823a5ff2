/*
 * Defines a hostile melee mob and wires it into Forge: a static EntityType built once when the
 * class loads, a spawn egg, a renderer hook and an attribute table. The constructor registers two
 * handlers on the mod event bus, and initElements hands suppliers for the type and the egg to the
 * shared elements lists. The attribute handler later maps that same static type to its attribute
 * set. The nested CustomEntity holds the behaviour: goals, a starting item, drops, sounds, and a
 * damage hook that sends a dependency map to PigmenRebelEntityIsHurtProcedure before the inherited
 * damage handling runs.
 */
package telsarix.entity;

import telsarix.TelsaRixModElements;
import telsarix.entity.renderer.PigmenRebelRenderer;
import telsarix.itemgroup.PigHistoryRebelsItemGroup;
import telsarix.procedures.PigmenRebelEntityIsHurtProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@TelsaRixModElements.ModElement.Tag
public class PigmenRebelEntity extends TelsaRixModElements.ModElement {
	/**
	 * This one static type is shared by the attribute handler, both CustomEntity constructors and
	 * the spawn egg, so all of them must refer to this exact object; the builder uses
	 * CustomEntity::new both for normal creation and as the client factory, and the name string
	 * matches the registry name.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("pigmen_rebel").setRegistryName("pigmen_rebel");
	public PigmenRebelEntity(TelsaRixModElements instance) {
		// The number is passed to the base element unchanged.
		super(instance, 27);
		// Both handlers go on the mod bus here in the constructor so they are listening before the
		// bus fires its events; without the attribute handler the type would get no attribute set.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PigmenRebelRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Suppliers are added rather than objects, so the egg is only built when the element lists
		// are consumed, and it reads the static entity field at that moment.
		elements.entities.add(() -> entity);
		// The two negative ints are the egg's colours and are passed through unchanged; the egg
		// goes in the PigHistoryRebelsItemGroup tab.
		elements.items
				.add(() -> new SpawnEggItem(entity, -1667854, -8889509, new Item.Properties().func_200916_a(PigHistoryRebelsItemGroup.tab))
						.setRegistryName("pigmen_rebel_spawn_egg"));
	}
	/**
	 * Nothing runs at common setup; all registration happens through initElements and the bus
	 * handlers.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's default mutable set; each call returns the builder, which is
			// reassigned, and after four values are added func_233813_a_ builds the map that
			// event.put ties to entity.
			AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_();
			attributes = attributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
			attributes = attributes.func_233815_a_(Attributes.field_233818_a_, 12);
			attributes = attributes.func_233815_a_(Attributes.field_233826_i_, 0);
			attributes = attributes.func_233815_a_(Attributes.field_233823_f_, 9);
			event.put(entity, attributes.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * The client builds the entity from the spawn packet, but the packet is ignored and the
		 * static type is used, so its contents never change what is created.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// Every instance, on server and client alike, starts with a single stack of
			// Items.field_151040_l in the main hand slot.
			this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l, 1));
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is needed because the client factory on the type expects an
			// FMLPlayMessages.SpawnEntity.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The super call comes first so inherited goals are kept; movement and combat goals go
			// to field_70714_bg, and target selection goals go to field_70715_bh, where lower
			// numbers take precedence.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0.7));
			this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1, true));
			// Makes the mob turn on whatever hurt it; this is ranked above all the
			// NearestAttackableTargetGoal entries.
			this.field_70715_bh.func_75776_a(3, (new HurtByTargetGoal(this)).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, PigmanEntity.CustomEntity.class, true, true));
			this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, PlayerEntity.class, true, true));
			this.field_70715_bh.func_75776_a(8, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, true, true));
			this.field_70715_bh.func_75776_a(9, new NearestAttackableTargetGoal(this, PigmanEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(10, new NearestAttackableTargetGoal(this, BeekeeperEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(11, new NearestAttackableTargetGoal(this, ArcheologistEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(12, new NearestAttackableTargetGoal(this, FisherPigEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(13, new NearestAttackableTargetGoal(this, CheeseMakerEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(14, new NearestAttackableTargetGoal(this, MinerPigEntity.CustomEntity.class, true, false));
			this.field_70715_bh.func_75776_a(15, new NearestAttackableTargetGoal(this, FarmerEntity.CustomEntity.class, true, false));
			// AnimalEntity is the broadest class and is ranked last, so it only comes into play
			// when no higher target goal is active.
			this.field_70715_bh.func_75776_a(16, new NearestAttackableTargetGoal(this, AnimalEntity.class, true, false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// After the inherited drops, one extra stack of Items.field_151147_al is always
			// dropped, whatever the looting level or cause of death.
			this.func_199701_a_(new ItemStack(Items.field_151147_al, 1));
		}

		@Override
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.pig.ambient"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// The step sound is looked up by its resource location on every step and played at
			// volume 0.15 and pitch 1.
			this.func_184185_a(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.hoglin.step")), 0.15f, 1);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.pig.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.pig.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// sourceentity can be null for damage with no entity behind it; HashMap accepts that
			// null value, so it is passed on unchanged.
			Entity sourceentity = source.func_76346_g();
			{
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("entity", this);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("x", this.func_226277_ct_());
				dependencies.put("y", this.func_226278_cu_());
				dependencies.put("z", this.func_226281_cx_());
				dependencies.put("world", this.field_70170_p);
				// The procedure runs on every damage attempt, before super decides whether the
				// damage applies, so it also runs for hits the superclass rejects.
				PigmenRebelEntityIsHurtProcedure.executeProcedure(dependencies);
			}
			// The result from super is returned as is; the procedure cannot change the outcome
			// through this return value.
			return super.func_70097_a(source, amount);
		}
	}

}
