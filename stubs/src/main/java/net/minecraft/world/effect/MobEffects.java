// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (1.20.1): not the game.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects the mod names, registered in ForgeRegistries.MOB_EFFECTS under their ids. */
public class MobEffects {
	/**
	 * These effects carry no attribute modifiers, unlike the game's speed, slowness and weakness,
	 * which change movement speed or attack damage.
	 */
	public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 0x33ebff);
	public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 0x8bafe0);
	public static final MobEffect f_19603_ = register("jump_boost", MobEffectCategory.BENEFICIAL, 0xfdff84);
	public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL, 0x551d4a);
	public static final MobEffect f_19609_ = register("invisibility", MobEffectCategory.BENEFICIAL, 0xf6f6f6);
	public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL, 0x1f1f23);
	public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 0x484d48);
	public static final MobEffect f_19619_ = register("glowing", MobEffectCategory.NEUTRAL, 0x94a061);
	public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL, 0x292721);
	public static final MobEffect CONFUSION = f_19604_;
	public static final MobEffect GLOWING = f_19619_;

	private static MobEffect register(String id, MobEffectCategory category, int color) {
		MobEffect effect = new MobEffect(category, color);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), effect);
		return effect;
	}
}
