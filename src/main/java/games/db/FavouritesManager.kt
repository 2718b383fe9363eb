package games.db

import Cd.b_2
import Cd.w_2
import app.games.FavouriteCategoryEntity

abstract class FavouritesManager  {

    abstract fun loadFavourites(): w_2<List<FavouriteCategoryEntity>>

    /**
     * The vararg accepts any number of entries, including none.
     */
    abstract fun addFavourites(vararg favouriteGame: FavouriteCategoryEntity): b_2
    abstract fun removeFavourite(id: Int): b_2
}
