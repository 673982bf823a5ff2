// Stand-in for Minecraft/Forge: the host's launcher, which loads the mod the way Forge does.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

public class StandInLauncher {
	public static final List<ForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES,
			ForgeRegistries.SOUND_EVENTS, ForgeRegistries.CONTAINERS);
	private static final String[] VANILLA_SOUNDS = {"entity.pig.ambient", "entity.pig.hurt", "entity.pig.death", "entity.hoglin.step",
			"entity.ravager.step", "item.crossbow.shoot"};
	public static String modId;
	public static Object mod;
	public static World serverWorld;
	public static ServerPlayerEntity player;

	public static void main(String[] args) throws Exception {
		load();
		String[] names = {"blocks", "items", "entity types", "sounds", "container types"};
		for (int i = 0; i < names.length; i++)
			System.out.println(names[i] + ": " + REGISTRIES.get(i).getValues().stream().map(ForgeRegistryEntry::getRegistryName)
					.filter(name -> name.func_110624_b().equals(modId)).map(Object::toString).collect(Collectors.joining(", ")));
		System.out.println("creative tabs: " + ItemGroup.GROUPS.stream().map(ItemGroup::func_200300_c).collect(Collectors.joining(", ")));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static synchronized void load() throws Exception {
		if (mod != null)
			return;
		Configurator.setRootLevel(Level.INFO);
		bootstrap();
		URL toml = StandInLauncher.class.getClassLoader().getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		Path tomlPath = Paths.get(toml.toURI());
		// Only the first modId in the file is loaded; Forge loads every mod the file declares.
		Matcher declared = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(tomlPath), StandardCharsets.UTF_8));
		if (!declared.find())
			throw new IllegalStateException("mods.toml declares no modId");
		modId = declared.group(1);
		ModFileScanData scan = scan(tomlPath.getParent().getParent());
		ModList.get().files.put(modId, new ModFileInfo(new ModFile(scan)));
		String modClass = scan.getAnnotations().stream()
				.filter(a -> a.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(a.getAnnotationData().get("value")))
				.map(a -> a.getClassType().getClassName()).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
		ForgeRegistryEntry.activeNamespace = modId;
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		mod = Class.forName(modClass).getConstructor().newInstance();
		// As in Forge, the holders are filled again after each registry, so the next one can use them.
		for (ForgeRegistry registry : REGISTRIES) {
			bus.post(new RegistryEvent.Register(registry.type, registry));
			for (ModFileScanData.AnnotationData holder : scan.getAnnotations()) {
				// Class-level holders are skipped here, whereas Forge fills the public static
				// final fields of such a class by field name.
				if (holder.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && !holder.getMemberName().equals(holder.getClassType().getClassName()))
					fillHolder(Class.forName(holder.getClassType().getClassName()).getDeclaredField(holder.getMemberName()),
							new ResourceLocation((String) holder.getAnnotationData().get("value")));
			}
		}
		bus.post(new EntityAttributeCreationEvent());
		serverWorld = new World(false);
		player = new ServerPlayerEntity(serverWorld);
		serverWorld.func_217376_c(player);
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.field_71441_e = new World(true);
		minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, player);
		minecraft.field_71441_e.func_217376_c(minecraft.field_71439_g);
		bus.post(new FMLCommonSetupEvent());
		// Fired on every run here, alongside a server world; Forge fires it only on a client, so a
		// dedicated server never sees it.
		bus.post(new FMLClientSetupEvent());
		bus.post(new ModelRegistryEvent());
	}

	private static void bootstrap() throws ClassNotFoundException {
		for (Class<?> vanilla : new Class<?>[] {Items.class, Blocks.class})
			Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
		ForgeRegistries.ENTITIES.register(EntityType.field_200729_aH.setRegistryName(new ResourceLocation("player")));
		ForgeRegistries.ENTITIES.register(EntityType.field_200765_E.setRegistryName(new ResourceLocation("item")));
		AttributeModifierMap.BY_TYPE.put(EntityType.field_200729_aH,
				LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1).func_233813_a_());
		for (String sound : VANILLA_SOUNDS)
			ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(sound)).setRegistryName(new ResourceLocation(sound)));
	}

	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				// There is no visitMethod, so annotations on methods are not recorded, unlike
				// Forge's scan.
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type type;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						type = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return record(scan, descriptor, type, type.getClassName());
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								return record(scan, annotation, type, name);
							}
						};
					}
				}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			}
		}
		return scan;
	}

	private static AnnotationVisitor record(ModFileScanData scan, String descriptor, Type classType, String memberName) {
		Map<String, Object> values = new HashMap<>();
		scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, memberName, values));
		// Only plain values are kept; enum and array values, which Forge's scan records, are
		// dropped.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}

	// A holder with nothing registered under its name stays null, as in Forge. The holders are static final, so they are
	// written the way Forge writes them, through Unsafe.
	private static void fillHolder(Field field, ResourceLocation name) throws Exception {
		Object value = REGISTRIES.stream().map(registry -> (Object) registry.getValue(name)).filter(field.getType()::isInstance).findFirst().orElse(null);
		if (value == null)
			return;
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Class<?> unsafeClass = unsafe.getClass();
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}
}
