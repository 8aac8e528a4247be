// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt (1.20.1): not the game.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** A lightning strike: thunders on its first tick, burns and hurts (5) what stands near (unless only visual), gone after 3 ticks. */
public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	/** setVisualOnly */
	public void m_20874_(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19797_ == 1 && !m_9236_().f_46443_) {
			m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000.0F, 1.0F);
			if (!visualOnly) {
				AABB box = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
				// Unlike the game, this lights no fire blocks and skips each entity's thunder-hit
				// hook.
				for (Entity e : m_9236_().m_6249_(this, box, Entity::m_6084_)) {
					e.m_20254_(8);
					e.m_6469_(m_269291_().m_269548_(), 5.0F);
				}
			}
		}
		if (f_19797_ >= 3)
			m_146870_();
	}
}
