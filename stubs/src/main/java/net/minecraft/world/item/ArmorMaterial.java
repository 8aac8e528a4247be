// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterial (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
	/**
	 * Defaults here; the game's interface leaves these abstract.
	 */
	default int m_266425_(ArmorItem.Type type) {
		return 0;
	}

	default int m_7366_(ArmorItem.Type type) {
		return 0;
	}

	default int m_6646_() {
		return 0;
	}

	default SoundEvent m_7344_() {
		return null;
	}

	default Ingredient m_6230_() {
		return Ingredient.f_43901_;
	}

	String m_6082_();

	default float m_6651_() {
		return 0.0F;
	}

	default float m_6649_() {
		return 0.0F;
	}
}
