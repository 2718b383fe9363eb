package cz.garrimex.hry.games.favourites;

import L2.t_2;

import app.base2.ResourceIds;

public class FavouritesNavDirections {

    public static t_2 toFavourites() {
        // Builds a new object on every call.
        return new L2.a_2(ResourceIds.resourceIdx);
    }
}
