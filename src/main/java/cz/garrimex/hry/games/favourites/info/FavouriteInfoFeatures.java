/*
 * isEnabled returns true with no condition checked.
 */
package cz.garrimex.hry.games.favourites.info;

public final class FavouriteInfoFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
