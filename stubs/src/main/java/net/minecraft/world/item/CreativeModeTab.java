// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (1.20.1): not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	// Stand-in: the stacks shown in the tab, from its generator and the contents event.
	public final List<ItemStack> displayItems = new ArrayList<>();

	CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
		this.displayName = displayName;
		this.iconGenerator = iconGenerator;
		this.displayItemsGenerator = displayItemsGenerator;
	}

	public static Builder builder() {
		return new Builder();
	}

	// Refills the shown stacks from the generator; the contents event may add more afterwards.
	public void m_269498_(ItemDisplayParameters parameters) {
		displayItems.clear();
		// Every stack is kept and its visibility ignored here; the game throws on a duplicate
		// stack or a count other than one, and sorts stacks between the tab and the search tab by
		// visibility.
		displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> displayItems.add(stack));
	}

	public static class Builder {
		private Component displayName = Component.m_237113_("");
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
		};

		public Builder m_257941_(Component displayName) {
			this.displayName = displayName;
			return this;
		}

		public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
			this.iconGenerator = iconGenerator;
			return this;
		}

		public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) {
			this.displayItemsGenerator = displayItemsGenerator;
			return this;
		}

		public CreativeModeTab m_257652_() {
			return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
		}
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void m_257865_(ItemDisplayParameters parameters, Output output);
	}

	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}

	public interface Output {
		void m_246267_(ItemStack stack, TabVisibility visibility);

		default void m_246342_(ItemStack stack) {
			m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
		}

		default void m_246326_(ItemLike item) {
			m_246342_(new ItemStack(item));
		}
	}
}
