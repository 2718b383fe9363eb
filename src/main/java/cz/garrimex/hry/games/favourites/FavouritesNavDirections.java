/*
 * actionToFavouritesInfo builds the navigation action to the favourites info destination, carrying
 * only the action id and no arguments.
 */
package cz.garrimex.hry.games.favourites;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

public class FavouritesNavDirections {

    public static NavDirections actionToFavouritesInfo() {
        return new ActionOnlyNavDirections(R.id.actionToFavouritesInfo);
    }
}
