// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager (1.20.1): not the game.
package net.minecraft.client.resources.model;

/** Holds no baked block/item models here: only passed to the armor layer. */
public class ModelManager {
}
