/*
 * isEnabled returns true with no condition checked.
 */
package cz.garrimex.hry.games.detail;

public final class GameDetailFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
