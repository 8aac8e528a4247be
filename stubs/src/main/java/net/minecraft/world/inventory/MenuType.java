// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType (1.20.1): not the game.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	private final MenuSupplier<T> constructor;

	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	// Stand-in: the client side builds its menu from the opening data the server wrote (null when none).
	public T create(int id, Inventory inventory, FriendlyByteBuf data) {
		return constructor instanceof IContainerFactory<T> factory ? factory.create(id, inventory, data) : constructor.create(id, inventory);
	}

	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int id, Inventory inventory);
	}
}
