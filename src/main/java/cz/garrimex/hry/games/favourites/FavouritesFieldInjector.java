/*
 * Writes the given Tracker into the package-visible tracker field of FavouritesFragment.
 */
package cz.garrimex.hry.games.favourites;

import tracking.Tracker;

public final class FavouritesFieldInjector {
    public static void setFavouritesRepository(FavouritesFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
