// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer (1.20.1): not the game.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
