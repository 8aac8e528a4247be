// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (1.20.1): not the game.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final Player f_35978_;
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	// armour by slot index: 0 feet, 1 legs, 2 chest, 3 head
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	// Merges into stacks of the same item and tag first (selected slot first), then fills empty slots;
	// the stack keeps what did not fit.
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int i = pass - 1; i < f_35974_.size() && !stack.m_41619_(); i++) {
				int slot = i < 0 ? f_35977_ : i;
				ItemStack here = f_35974_.get(slot);
				if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack)) {
					int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
					if (moved > 0) {
						here.m_41769_(moved);
						stack.m_41774_(moved);
					}
				} else if (pass == 1 && here.m_41619_()) {
					ItemStack placed = stack.m_41777_();
					placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
					f_35974_.set(slot, placed);
					stack.m_41774_(placed.m_41613_());
				}
			}
		}
		return stack.m_41619_();
	}

	public boolean add(ItemStack stack) {
		return m_36054_(stack);
	}

	public boolean m_36063_(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack here : list)
				if (!here.m_41619_() && ItemStack.m_150942_(here, stack))
					return true;
		return false;
	}

	public void m_6596_() {
	}

	// Stand-in of the player's inventory tick: carried items tick, worn armour runs onArmorTick.
	public void m_36068_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (!f_35974_.get(i).m_41619_())
				f_35974_.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, i == f_35977_);
		for (ItemStack worn : f_35975_)
			if (!worn.m_41619_())
				worn.m_41720_().onArmorTick(worn, f_35978_.m_9236_(), f_35978_);
	}
}
