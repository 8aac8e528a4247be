/*
 * Holds one static awakened flag that starts false; activate and deactivate set it, and isAwakened
 * reads it.
 */
package net.mcreator.mimic;

public class HerobrineManager {
    private static boolean awakened = false;

    public static void activate() {
        awakened = true;
    }

    public static void deactivate() {
        awakened = false;
    }

    public static boolean isAwakened() {
        return awakened;
    }
}
