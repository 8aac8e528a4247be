// Stand-in for Minecraft's net.minecraft.world.level.GameRules (1.20.1): not the game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Named rules with typed values; the rule kinds are registered once, each GameRules holds its own values. */
public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46140_ = m_46189_("doDaylightCycle", Category.UPDATES, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46150_ = m_46189_("doWeatherCycle", Category.UPDATES, BooleanValue.m_46250_(true));

	private final Map<Key<?>, Value<?>> values = new HashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		if (TYPES.containsKey(key)) throw new IllegalStateException("Duplicate game rule registration for " + name);
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		// Values are made on first use here, and a key whose name was never registered throws a
		// NullPointerException, where the game's getRule returns null.
		return (T) values.computeIfAbsent(key, k -> TYPES.get(k).factory.get());
	}

	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

	/** Stand-in for the gamerule command: sets a rule by name; false when no such rule. */
	public boolean set(String name, String value) {
		for (Key<?> k : TYPES.keySet())
			if (k.name.equals(name)) {
				values.computeIfAbsent(k, kk -> TYPES.get(kk).factory.get()).m_7377_(value);
				return true;
			}
		return false;
	}

	public enum Category { UPDATES, MOBS }

	public static final class Key<T extends Value<T>> {
		final String name;
		private final Category category;

		public Key(String name, Category category) { this.name = name; this.category = category; }

		@Override public boolean equals(Object o) { return o instanceof Key<?> k && k.name.equals(name); }
		@Override public int hashCode() { return name.hashCode(); }
		@Override public String toString() { return name; }
	}

	public static class Type<T extends Value<T>> {
		final Supplier<T> factory;

		Type(Supplier<T> factory) { this.factory = factory; }
	}

	public abstract static class Value<T extends Value<T>> {
		protected abstract void m_7377_(String text);
		public abstract String m_5831_();
		@Override public String toString() { return m_5831_(); }
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(boolean value) { this.value = value; }

		public static Type<BooleanValue> m_46250_(boolean initial) { return new Type<>(() -> new BooleanValue(initial)); }

		public boolean m_46223_() { return value; }
		@Override protected void m_7377_(String text) { value = Boolean.parseBoolean(text); }
		@Override public String m_5831_() { return Boolean.toString(value); }
	}
}
