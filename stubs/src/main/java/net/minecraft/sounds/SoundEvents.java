// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (1.20.1): not the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod names, registered in the sound registry. */
public class SoundEvents {
	/** ENDERMAN_TELEPORT */
	public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
	/** END_PORTAL_SPAWN */
	public static final SoundEvent f_11860_ = register("block.end_portal.spawn");
	/** FIRE_EXTINGUISH */
	public static final SoundEvent f_11937_ = register("block.fire.extinguish");
	public static final SoundEvent FIRE_EXTINGUISH = f_11937_;
	/** LIGHTNING_BOLT_THUNDER */
	public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder");
	/** PLAYER_LEVELUP */
	public static final SoundEvent f_12275_ = register("entity.player.levelup");
	public static final SoundEvent PLAYER_LEVELUP = f_12275_;
	/** FIRE_AMBIENT */
	public static final SoundEvent f_12374_ = register("block.fire.ambient");
	public static final SoundEvent FIRE_AMBIENT = f_12374_;
	/** UI_TOAST_CHALLENGE_COMPLETE */
	public static final SoundEvent f_12496_ = register("ui.toast.challenge_complete");
	public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = f_12496_;
	/** WITHER_SPAWN */
	public static final SoundEvent f_12563_ = register("entity.wither.spawn");
	/** GENERIC_HURT, GENERIC_DEATH, ARROW_SHOOT, ARMOR_EQUIP_IRON: looked up by id */
	static {
		register("entity.generic.hurt");
		register("entity.generic.death");
		register("entity.arrow.shoot");
		register("item.armor.equip_iron");
	}

	/**
	 * Only these sounds exist here; the game registers every vanilla sound.
	 */
	private static SoundEvent register(String name) {
		ResourceLocation id = new ResourceLocation(name);
		SoundEvent s = SoundEvent.m_262824_(id);
		ForgeRegistries.SOUND_EVENTS.register(id, s);
		return s;
	}
}
