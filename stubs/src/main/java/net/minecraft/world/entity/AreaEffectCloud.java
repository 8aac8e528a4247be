// Stand-in for Minecraft's net.minecraft.world.entity.AreaEffectCloud (1.20.1): not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A lingering cloud; it lasts its duration (no effects are carried in the stand-in). */
public class AreaEffectCloud extends Entity {
	private int duration = 600;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Discarded at tick 600 here; the game adds its 20-tick wait first.
		if (f_19797_ >= duration)
			m_146870_();
	}
}
