// Stand-in for Forge's net.minecraftforge.eventbus.EventBus (1.20.1): not the game.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Dispatches an event to every listener whose event type is the event's class or a superclass of it, from
 * HIGHEST to LOWEST priority (in registration order within one priority). Once canceled, only listeners that
 * receive canceled events still run.
 */
public class EventBus implements IEventBus {
	private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Object owner, Consumer<Event> call, boolean untyped) {
	}

	private final String name;
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Map<Class<?>, List<Listener>> byType = new ConcurrentHashMap<>();

	public EventBus(String name) {
		this.name = name;
	}

	private void add(Listener l) {
		int i = 0;
		while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal())
			i++;
		listeners.add(i, l);
		byType.clear();
	}

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = cls; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
			// Unlike Forge, which picks up only public @SubscribeEvent methods, this stub scans
			// declared methods of any access and opens them with setAccessible.
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass)
					continue;
				if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
				m.setAccessible(true);
				Object self = isClass ? null : target;
				add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), target, e -> invoke(m, self, e), false));
			}
		}
	}

	private static void invoke(Method m, Object self, Event e) {
		try {
			m.invoke(self, e);
		} catch (InvocationTargetException x) {
			if (x.getCause() instanceof RuntimeException r)
				throw r;
			if (x.getCause() instanceof Error err)
				throw err;
			throw new RuntimeException(x.getCause());
		} catch (IllegalAccessException x) {
			throw new RuntimeException(x);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(eventType, priority, receiveCanceled, consumer, e -> ((Consumer<Event>) consumer).accept(e), false));
	}

	/** Drops every listener (a new start of the host in the same process). */
	public void clear() {
		// Forge's bus has no such call; here it empties both the listener list and the per-type
		// cache.
		listeners.clear();
		byType.clear();
	}

	private final Map<Listener, Map<Class<?>, Boolean>> mismatches = new ConcurrentHashMap<>();

	@Override
	public boolean post(Event event) {
		List<Listener> list = byType.computeIfAbsent(event.getClass(), c -> {
			List<Listener> r = new ArrayList<>();
			for (Listener l : listeners)
				if (l.type.isAssignableFrom(c))
					r.add(l);
			return r;
		});
		for (Listener l : list) {
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			if (!l.untyped) {
				l.call.accept(event);
				continue;
			}
			Map<Class<?>, Boolean> skip = mismatches.computeIfAbsent(l, k -> new ConcurrentHashMap<>());
			if (skip.containsKey(event.getClass()))
				continue;
			try {
				l.call.accept(event);
			} catch (ClassCastException x) {
				StackTraceElement[] st = x.getStackTrace();
				if (st.length == 0 || !st[0].getClassName().startsWith(EventBus.class.getName()))
					throw x;
				skip.put(event.getClass(), true);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}

	@Override
	public String toString() {
		return "EventBus[" + name + "]";
	}
}
