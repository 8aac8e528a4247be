/*
 * A static execute taking a level and a position; its body is empty, so calling it has no effect.
 */
package net.mcreator.mimic.procedures;

import net.minecraft.world.level.LevelAccessor;

public class CupcakeAnimatronicPlayerCollidesWithThisEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
	}
}
