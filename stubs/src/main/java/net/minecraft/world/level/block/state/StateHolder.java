// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder (1.20.1): not the game.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O f_61112_;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, ?> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.f_61112_ = owner;
		this.values = Collections.unmodifiableMap(values);
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + f_61112_);
		return p.m_61709_().cast(v);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V v) {
		if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + f_61112_);
		if (!p.m_6908_().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + f_61112_ + ", it is not an allowed value");
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(p, v);
		// Finds the new state by looking the whole changed value map up in the definition's
		// byValues, so an unlisted combination gives null here, while the game reads a prebuilt
		// neighbour table and throws.
		return (S) definition.byValues.get(changed);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override public String toString() {
		if (values.isEmpty()) return String.valueOf(f_61112_);
		return f_61112_ + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_((Comparable) e.getValue()))
				.collect(Collectors.joining(",", "[", "]"));
	}
}
