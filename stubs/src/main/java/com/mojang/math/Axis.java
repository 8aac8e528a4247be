// Stand-in for Minecraft's com.mojang.math.Axis (1.20.1): not the game.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252529_ = r -> new Quaternionf().rotationAxis(r, 1F, 0F, 0F);
	Axis f_252436_ = r -> new Quaternionf().rotationAxis(r, 0F, 1F, 0F);
	Axis f_252403_ = r -> new Quaternionf().rotationAxis(r, 0F, 0F, 1F);

	/** Rotation by an angle in radians around this axis. */
	Quaternionf m_252961_(float radians);

	default Quaternionf m_252977_(float degrees) {
		return m_252961_(degrees * ((float) Math.PI / 180F));
	}
}
