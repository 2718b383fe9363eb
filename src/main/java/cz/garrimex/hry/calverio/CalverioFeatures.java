/*
 * Feature switch for Calverio; isEnabled always returns true.
 */
package cz.garrimex.hry.calverio;

public final class CalverioFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
