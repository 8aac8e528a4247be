// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (1.20.1): not the game.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id (used in death messages, e.g. "fall"). */
public record DamageType(String msgId) {
}
