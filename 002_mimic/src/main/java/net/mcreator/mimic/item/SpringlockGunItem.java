/*
 * An item whose m_7203_ override calls SpringlockProjectileEntity.shoot with the user, 1f and 5,
 * then hands back the stack held in the used hand.
 */
package net.mcreator.mimic.item;

import net.mcreator.mimic.entity.SpringlockProjectileEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SpringlockGunItem extends Item {
	public SpringlockGunItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The shot runs only while the level's f_46443_ flag is false, and that same flag is
		// passed into the result, so the returned holder matches the branch taken.
		if (!world.f_46443_)
			SpringlockProjectileEntity.shoot(world, entity, 1f, 5);
		return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
	}
}
