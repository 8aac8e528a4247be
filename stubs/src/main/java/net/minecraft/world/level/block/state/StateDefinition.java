// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition (1.20.1): not the game.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/** Every state an owner can be in: one per combination of its properties' values. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final List<Property<?>> properties;
	private final List<S> states = new ArrayList<>();
	final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

	private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
		this.owner = owner;
		// Kept in the order added; the game sorts properties by name.
		this.properties = List.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (Property<?> p : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> c : combos)
				for (Comparable<?> v : p.m_6908_()) {
					Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
					m.put(p, v);
					next.add(m);
				}
			combos = next;
		}
		for (Map<Property<?>, Comparable<?>> c : combos) {
			S s = factory.apply(owner, c);
			s.definition = this;
			states.add(s);
			byValues.put(c, s);
		}
	}

	public S m_61090_() { return states.get(0); }

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) { this.owner = owner; }

		public Builder<O, S> m_61104_(Property<?>... props) {
			// Skips a property already added; the game instead throws for a property name already
			// present.
			for (Property<?> p : props) if (!properties.contains(p)) properties.add(p);
			return this;
		}

		public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}

	@Override public String toString() { return "StateDefinition{" + owner + ", " + Arrays.toString(properties.toArray()) + "}"; }
}
