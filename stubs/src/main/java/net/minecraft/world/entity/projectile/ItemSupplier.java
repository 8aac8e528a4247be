// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ItemSupplier (1.20.1): not the game.
package net.minecraft.world.entity.projectile;

/** A projectile drawn as an item. */
public interface ItemSupplier {
}
