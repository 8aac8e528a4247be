// Stand-in for Minecraft's net.minecraft.world.item.Item (1.20.1): not the game.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	private final Rarity rarity;
	private final FoodProperties food;
	private String descriptionId;

	public Item(Item.Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.rarity = properties.rarity;
		this.food = properties.food;
	}

	public Item m_5456_() {
		return this;
	}

	// Food is eaten at once (no eating time here): one is used up.
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// The stub never checks hunger; the game fails a food use when the player has no need of
		// food and the food cannot always be eaten.
		if (food == null)
			return InteractionResultHolder.m_19098_(stack);
		player.m_21008_(hand, m_5922_(stack, level, player));
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
	}

	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	public void m_7836_(ItemStack stack, Level level, Player player) {
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		// Only the stack shrinks here; the game's eating also restores the player's hunger and
		// saturation from the food properties.
		if (food != null && !(entity instanceof Player player && player.m_7500_()))
			stack.m_41774_(1);
		return stack;
	}

	public float m_8102_(ItemStack stack, BlockState state) {
		return 1.0F;
	}

	public int m_41459_() {
		return maxStackSize;
	}

	public String m_5524_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
			descriptionId = id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
		}
		return descriptionId;
	}

	public Component m_7626_(ItemStack stack) {
		return Component.m_237115_(m_5524_());
	}

	// Forge (IForgeItem): damage taken so far by the stack.
	public int getDamage(ItemStack stack) {
		return stack.m_41773_();
	}

	// Forge (IForgeItem): called each tick for worn armour.
	public void onArmorTick(ItemStack stack, Level level, Player player) {
	}

	// Forge (IForgeItem): armour texture; null means the default one.
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return null;
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? getClass().getSimpleName() : id.m_135815_();
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;
		FoodProperties food;

		public Properties m_41487_(int size) {
			maxStackSize = size;
			return this;
		}

		public Properties m_41503_(int durability) {
			maxDamage = durability;
			maxStackSize = 1;
			return this;
		}

		public Properties m_41489_(FoodProperties food) {
			this.food = food;
			return this;
		}

		public Properties m_41497_(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}
	}
}
