/*
 * Feature switch for bonus detail; isEnabled always returns true.
 */
package cz.garrimex.hry.bonuses.detail;

public final class DetailFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
