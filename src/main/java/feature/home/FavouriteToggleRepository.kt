/*
 * Toggles a game's favourite status by removing it by id when it is already a favourite, or
 * otherwise adding it after the loaded favourites.
 */
package feature.home

import app.games.FavouriteCategoryEntity
import app.games.list.GameInfo
import games.db.FavouritesManager
import io.reactivex.rxjava3.core.Completable

class FavouriteToggleRepository(private val toggleFavouriteDao: FavouritesManager) {

    fun toggleFavourite(item: GameInfo): Completable {
        return if (item.isFavourite) {
            toggleFavouriteDao.removeFavourite(item.id)
        } else {
            // The new position is the last loaded entry's position plus one, for example 4 after
            // 3, or 0 when the list is empty.
            toggleFavouriteDao.loadFavourites()
                .flatMapCompletable { category ->
                    toggleFavouriteDao.addFavourites(
                        FavouriteCategoryEntity(
                            item.id,
                            category.lastOrNull()?.position?.plus(1) ?: 0
                        )
                    )
                }
        }
    }
}
