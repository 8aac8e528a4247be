/*
 * Provides a no-argument execute that does nothing when called.
 */
package net.mcreator.mimic.procedures;

public class DigityperOnEntityTickUpdateProcedure {
	public static void execute() {
	}
}
