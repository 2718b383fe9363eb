/*
 * Base presenter that shows a game composite in three steps. It clears the current games, reports
 * the composite's game ids through onGameIds, then hands the games, categories and split-screen
 * games to the subclass renderer.
 */
package app.games2

import io.reactivex.rxjava3.core.Observable
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithFavourite
import app.games.RelatedCategoryEntity
import app.games.SplitScreenGameEntity
import games.db.GameIdsHandler

abstract class GamesPresenter: GameIdsHandler {

    abstract fun observeCategories(): Observable<List<GameWithFavourite>>

    protected abstract fun renderGames(games: List<GameEntity>, categoryList: List<RelatedCategoryEntity>, splitScreenGames: List<SplitScreenGameEntity>)

    abstract fun clearGames()

    open fun showComposite(composite: GameCompositeEntity, categoryList: List<RelatedCategoryEntity>) {
        clearGames()

        // Ids are reported before rendering, in the composite's own game order.
        onGameIds(composite.games.map(GameEntity::id))

        renderGames(composite.games, categoryList, composite.splitScreenGames)
    }
}
