/*
 * The component Hilt generates is cast to this to inject FavouritesFragment.
 */
package cz.garrimex.hry.games.favourites;

public interface FavouritesFragmentInjector {
    void inject(FavouritesFragment favouritesFragment);
}
