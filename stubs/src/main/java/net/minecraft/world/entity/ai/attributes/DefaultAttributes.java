// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (1.20.1): not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

/**
 * The attributes of each living entity type: the vanilla ones here, the mods' from EntityAttributeCreationEvent
 * (the host fires it with {@link #MODDED} as its map). A new living entity takes its attributes from here.
 */
public class DefaultAttributes {
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> MODDED = new HashMap<>();
	/**
	 * Only three vanilla types here; the game lists every living entity type.
	 */
	private static final Map<EntityType<?>, AttributeSupplier> VANILLA = Map.of(
			EntityType.f_20532_, Player.m_36340_().m_22265_(),
			EntityType.f_20510_, Pig.createAttributes().m_22265_(),
			EntityType.ZOMBIE, Zombie.createAttributes().m_22265_());

	/** getSupplier: null for a type without attributes */
	public static AttributeSupplier m_22297_(EntityType<?> type) {
		AttributeSupplier s = MODDED.get(type);
		return s != null ? s : VANILLA.get(type);
	}
}
