// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (1.20.1): not the game.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/** getDescriptionId: effect.NAMESPACE.PATH from the registry key */
	public String m_19481_() {
		var id = ForgeRegistries.MOB_EFFECTS.getKey(this);
		// Unregistered gives effect.unregistered here; the game gives effect.unregistered_sadface.
		return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
	}
}
