/*
 * Contract for loading, adding and removing favourite categories as RxJava Single and Completable
 * results; addFavourites accepts any number of entities.
 */
package games.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.games.FavouriteCategoryEntity

abstract class FavouritesManager  {

    abstract fun loadFavourites(): Single<List<FavouriteCategoryEntity>>

    abstract fun addFavourites(vararg favouriteGame: FavouriteCategoryEntity): Completable
    abstract fun removeFavourite(id: Int): Completable
}
