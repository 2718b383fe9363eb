/*
 * The component Hilt generates is cast to this to inject FavouriteInfoDialogFragment.
 */
package cz.garrimex.hry.games.favourites.info;

public interface FavouriteInfoDialogInjector {
    void inject(FavouriteInfoDialogFragment favouriteInfoDialogFragment);
}
