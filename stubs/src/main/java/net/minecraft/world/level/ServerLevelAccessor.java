// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor (1.20.1): not the game.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
