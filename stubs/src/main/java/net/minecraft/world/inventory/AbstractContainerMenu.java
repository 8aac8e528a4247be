// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (1.20.1): not the game.
package net.minecraft.world.inventory;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	private static int lastId;
	// Stand-in hook: the client part sets it to build the screen for a freshly opened client menu.
	public static BiConsumer<AbstractContainerMenu, Component> screenOpener;
	private final MenuType<?> menuType;
	public final int f_38840_;
	// Stand-in: what the opening made: the title and the menu the client side built from the type.
	public Component title;
	public AbstractContainerMenu clientMenu;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	public void m_6877_(Player player) {
	}

	// Stand-in for opening a menu on the server (Player.openMenu, NetworkHooks.openScreen): the server
	// menu comes from the provider, the client menu from the menu type with the written opening data.
	public static OptionalInt openFor(Player player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
		if (player.f_36096_ != null)
			player.m_6915_();
		Inventory inventory = player.m_150109_();
		int id = lastId = lastId % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(id, inventory, player);
		if (menu == null)
			return OptionalInt.empty();
		FriendlyByteBuf data = null;
		if (extraData != null) {
			data = new FriendlyByteBuf(Unpooled.buffer());
			extraData.accept(data);
		}
		menu.title = provider.m_5446_();
		menu.clientMenu = menu.menuType == null ? menu : menu.menuType.create(id, inventory, data);
		if (menu.clientMenu != null)
			menu.clientMenu.title = menu.title;
		player.f_36096_ = menu;
		if (screenOpener != null && menu.clientMenu != null)
			screenOpener.accept(menu.clientMenu, menu.title);
		return OptionalInt.of(id);
	}
}
