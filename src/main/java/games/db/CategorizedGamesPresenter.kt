/*
 * Base for a categorized game screen that adds favourite handling from FavouritesManager and
 * game-id reporting from GameIdsHandler. presentCategorizedComposite fixes the call order, and
 * subclasses supply clearing, display and the reactive loaders.
 */
package games.db

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithFavourite
import app.games.RecommendedCategoryEntity
import app.games.SplitScreenGameEntity

abstract class CategorizedGamesPresenter : FavouritesManager(), GameIdsHandler {

    abstract fun observeGameCount(): Single<Int>

    abstract fun loadFavouriteGames(): Observable<List<GameWithFavourite>>

    abstract fun loadGames(): Observable<List<GameWithFavourite>>

    abstract fun clearCategories()

    protected abstract fun showCategorized(
        games: List<GameEntity>, categoryList: List<RecommendedCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentCategorizedComposite(
        composite: GameCompositeEntity,
        categoryList: List<RecommendedCategoryEntity>
    ) {
        clearCategories()
        // Ids follow composite.games order with duplicates kept, so games with ids 3 and 7 give
        // onGameIds([3, 7]) before anything is shown.
        onGameIds(composite.games.map { it.id })
        showCategorized(composite.games, categoryList, composite.splitScreenGames)
    }
}
