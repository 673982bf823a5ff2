// Stand-in for Minecraft/Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
	private final List<Object> targets = new ArrayList<>();
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/**
	 * Only methods declared by the object's own class are used later; Forge also reads inherited
	 * handlers and treats a Class as a set of static handlers.
	 */
	public void register(Object target) {
		targets.add(target);
	}

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		listeners.add(event -> {
			if (type.isInstance(event))
				consumer.accept((T) event);
		});
	}

	public void post(Event event) {
		for (Object target : new ArrayList<>(targets)) {
			for (Method method : target.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event) && genericMatches(method, event)) {
					try {
						method.setAccessible(true);
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
					}
				}
			}
		}
		// Lambda listeners always run after all annotated handlers, with no priorities.
		listeners.forEach(listener -> listener.accept(event));
	}

	private static boolean genericMatches(Method method, Event event) {
		if (!(event instanceof GenericEvent))
			return true;
		Type argument = ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
		if (argument instanceof ParameterizedType)
			argument = ((ParameterizedType) argument).getRawType();
		return argument == ((GenericEvent<?>) event).getGenericType();
	}
}
