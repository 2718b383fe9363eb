/*
 * isEnabled returns true with no condition checked.
 */
package cz.garrimex.hry.games.favourites;

public final class FavouritesFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
