// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes (1.20.1): not the game.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
	/**
	 * Each type keeps only a message id, set in code; the game reads message id, scaling and
	 * exhaustion from data packs.
	 */
	Map<ResourceKey<DamageType>, DamageType> TYPES = new HashMap<>();
	ResourceKey<DamageType> f_268631_ = Reg.key("in_fire", "inFire");
	ResourceKey<DamageType> f_268468_ = Reg.key("on_fire", "onFire");
	ResourceKey<DamageType> f_268585_ = Reg.key("cactus", "cactus");
	ResourceKey<DamageType> f_268722_ = Reg.key("drown", "drown");
	ResourceKey<DamageType> f_268671_ = Reg.key("fall", "fall");
	ResourceKey<DamageType> f_268450_ = Reg.key("lightning_bolt", "lightningBolt");
	ResourceKey<DamageType> f_268724_ = Reg.key("out_of_world", "outOfWorld");
	ResourceKey<DamageType> f_286979_ = Reg.key("generic_kill", "genericKill");
	ResourceKey<DamageType> f_268433_ = Reg.key("generic", "generic");
	ResourceKey<DamageType> f_268515_ = Reg.key("magic", "magic");
	ResourceKey<DamageType> f_268493_ = Reg.key("wither", "wither");
	ResourceKey<DamageType> f_268526_ = Reg.key("falling_anvil", "anvil");
	ResourceKey<DamageType> f_268482_ = Reg.key("dragon_breath", "dragonBreath");
	ResourceKey<DamageType> f_268566_ = Reg.key("mob_attack", "mob");
	ResourceKey<DamageType> f_268464_ = Reg.key("player_attack", "player");
	ResourceKey<DamageType> f_268739_ = Reg.key("arrow", "arrow");
	ResourceKey<DamageType> f_268714_ = Reg.key("trident", "trident");
	ResourceKey<DamageType> f_268661_ = Reg.key("thrown", "thrown");
	ResourceKey<DamageType> f_268641_ = Reg.key("wither_skull", "witherSkull");
	ResourceKey<DamageType> f_268565_ = Reg.key("explosion", "explosion");
	ResourceKey<DamageType> f_268448_ = Reg.key("player_explosion", "explosion.player");

	class Reg {
		static ResourceKey<DamageType> key(String id, String msgId) {
			ResourceKey<DamageType> key = ResourceKey.m_135785_(REGISTRY, new ResourceLocation(id));
			TYPES.put(key, new DamageType(msgId));
			return key;
		}
	}
}
