// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem (1.20.1): not the game.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
	private final ArmorMaterial material;
	private final ArmorItem.Type type;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.m_41503_(material.m_266425_(type)));
		this.material = material;
		this.type = type;
	}

	public EquipmentSlot m_40402_() {
		return type.m_266308_();
	}

	public ArmorMaterial m_40401_() {
		return material;
	}

	// Using armour puts it on when its slot is free.
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		// Fails when the slot is filled; the game instead swaps the held piece with the worn one,
		// unless the worn one has binding curse.
		if (!player.m_6844_(m_40402_()).m_41619_())
			return InteractionResultHolder.m_19100_(held);
		player.m_8061_(m_40402_(), held.m_41777_());
		if (!player.m_7500_())
			held.m_41764_(0);
		return InteractionResultHolder.m_19092_(held, level.f_46443_);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");

		private final EquipmentSlot slot;
		private final String name;

		Type(EquipmentSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}
	}
}
