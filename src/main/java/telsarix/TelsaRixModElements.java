package telsarix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged as a mod element in this mod's file and holds what they register.
 * Entries are kept as suppliers, so nothing is built before its registry event.
 */
public class TelsaRixModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final Map<ResourceLocation, SoundEvent> sounds = new LinkedHashMap<>();
	private final List<ModElement> elements = new ArrayList<>();

	public TelsaRixModElements() {
		// The ruiner's three sounds; sounds.json maps each id to its file.
		for (String sound : new String[]{"ruineridle", "ruinerhit", "ruinerdies"})
			sounds.put(new ResourceLocation("dead_guys_pig_history", sound), new SoundEvent(new ResourceLocation("dead_guys_pig_history", sound)));
		try {
			// Scans only this mod's own file, so tagged classes in other mods are never picked up.
			ModFileScanData scanData = ModList.get().getModFileById("dead_guys_pig_history").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations()) {
				// Compared by name because the scan data holds class names, not loaded classes.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					// forName also initializes the class, so static fields such as entity types
					// are built here.
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses count; a tagged class that extends another element is
					// skipped.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(TelsaRixModElements.class).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			// Any failure to load or build an element stops mod construction.
			throw new IllegalStateException("Failed to construct the mod elements", e);
		}
		// Lower sortids go first, so an element can rely on what a lower one made in initElements.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final TelsaRixModElements elements;
		protected final int sortid;

		public ModElement(TelsaRixModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		/**
		 * Absent on dedicated servers; it is only called from client setup.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid; Integer.compare avoids the overflow a subtraction could hit.
			return Integer.compare(sortid, other.sortid);
		}
	}
}
