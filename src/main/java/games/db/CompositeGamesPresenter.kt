/*
 * Base for a screen that shows a composite's games and split screen games after reporting their
 * ids; loadGamesByIds streams GameWithFavourite lists.
 */
package games.db

import io.reactivex.rxjava3.core.Observable
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithFavourite
import app.games.SplitScreenGameEntity

abstract class CompositeGamesPresenter : GameIdsHandler {

    protected abstract fun showGames(
        games: List<GameEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentComposite(composite: GameCompositeEntity) {
        // An empty composite still calls onGameIds, with an empty list.
        val ids = composite.games.map { it.id }
        onGameIds(ids)
        showGames(composite.games, composite.splitScreenGames)
    }

    abstract fun loadGamesByIds(ids: List<Int>): Observable<List<GameWithFavourite>>
}
