/*
 * Provides a static load method whose body does nothing when called.
 */
package net.mcreator.mimic.init;

public class MimicModTabs {
   public static void load() {
   }
}
