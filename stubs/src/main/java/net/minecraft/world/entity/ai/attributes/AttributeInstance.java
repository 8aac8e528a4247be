// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (1.20.1): not the game.
package net.minecraft.world.entity.ai.attributes;

/** One entity's value of an attribute: a base value, clamped to the attribute's range. */
public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/** getValue */
	public double m_22135_() {
		// Modifiers are ignored here, unlike the game.
		return attribute.m_6740_(baseValue);
	}
}
