/*
 * Gives the Data Diver item a numeric level kept in the stack's "DataDiverLevel" tag and shown by
 * name in its tooltip, and opens DataDiverGuiMenu when used while sneaking. Both use paths build
 * the menu with a buffer holding one BlockPos: the player's position in the air, the clicked block
 * on a block. getLevel and setLevel are static so any code can read or change a stack's level.
 */
package net.mcreator.mimic.item;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.mimic.world.inventory.DataDiverGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DataDiverItem extends Item {

	private static final String TAG_LEVEL = "DataDiverLevel";

	public DataDiverItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// The menu opens only when sneaking and f_46443_ is false; anything else falls through to
		// the default use.
		if (player.m_6144_() && !world.f_46443_) {
			BlockPos pos = player.m_20183_();
			player.m_5893_(new SimpleMenuProvider((id, inv, sub) -> {
				return new DataDiverGuiMenu(id, inv, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}, Component.m_237113_("Data Diver")));
			// f_46443_ is always false inside this branch, so false is passed here.
			return InteractionResultHolder.m_19092_(stack, world.f_46443_);
		}
		return super.m_7203_(world, player, hand);
	}

	@Override
	public void m_7836_(ItemStack stack, Level world, Player player) {
		super.m_7836_(stack, world, player);
		// Writes 0 only when the tag is absent, so a stack that already has a level keeps it.
		if (!stack.m_41784_().m_128441_(TAG_LEVEL)) {
			setLevel(stack, 0);
		}
	}

	public static int getLevel(ItemStack stack) {
		if (stack.m_41783_() != null && stack.m_41783_().m_128441_(TAG_LEVEL)) {
			return stack.m_41783_().m_128451_(TAG_LEVEL);
		}
		return 0; // Level básico si no tiene tag
	}

	public static void setLevel(ItemStack stack, int level) {
		// Only the top is capped: setLevel(stack, 9) stores 6, while -2 is stored as is and reads
		// back as "Basic".
		stack.m_41784_().m_128405_(TAG_LEVEL, Math.min(level, 6));
	}

	public static String getLevelName(int level) {
		// 0 and every value outside 1 to 6 map to "Basic".
		return switch (level) {
			case 1 -> "Security";
			case 2 -> "Repair";
			case 3 -> "Creator";
			case 4 -> "Admin";
			case 5 -> "Executive";
			case 6 -> "Glitched";
			default -> "Basic";
		};
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
		int level = getLevel(stack);
		tooltip.add(Component.m_237113_("§7Level: §b" + getLevelName(level)));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Player player = context.m_43723_();
		if (player != null && player.m_6144_()) {
			// SUCCESS is returned on both sides while sneaking, but only the side where f_46443_
			// is false opens the menu.
			if (!context.m_43725_().f_46443_) {
				BlockPos pos = context.m_8083_();
				player.m_5893_(new SimpleMenuProvider((id, inv, sub) -> {
					return new DataDiverGuiMenu(id, inv, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}, Component.m_237113_("Data Diver")));
			}
			return InteractionResult.SUCCESS;
		}
		return super.m_6225_(context);
	}
}
