/*
 * Base for a search-category screen: presentCategoryGames clears the category, reports the
 * composite's game ids, then shows its games, search categories and split screen games.
 * loadCategoryGames supplies an Observable list of GameWithFavourite.
 */
package games.db

import io.reactivex.rxjava3.core.Observable
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithFavourite
import app.games.SearchCategoryEntity
import app.games.SplitScreenGameEntity

abstract class CategoryPresenter : GameIdsHandler {

    abstract fun clearCategory()

    protected abstract fun showCategoryGames(
        games: List<GameEntity>, categoryList: List<SearchCategoryEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentCategoryGames(
        composite: GameCompositeEntity,
        categoryList: List<SearchCategoryEntity>
    ) {
        clearCategory()
        onGameIds(composite.games.map { it.id })
        showCategoryGames(composite.games, categoryList, composite.splitScreenGames)
    }

    abstract fun loadCategoryGames(): Observable<List<GameWithFavourite>>
}
