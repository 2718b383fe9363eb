/*
 * Base for a game detail screen: loadGame yields a Maybe of GameWithAttributes, and
 * presentComposite passes the composite's game ids to onGameIds before showing its games and split
 * screen games.
 */
package games.db

import io.reactivex.rxjava3.core.Maybe
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithAttributes
import app.games.SplitScreenGameEntity

abstract class GameDetailPresenter : GameIdsHandler {
    abstract fun loadGame(id: Int): Maybe<GameWithAttributes>

    protected abstract fun showGames(
        games: List<GameEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentComposite(composite: GameCompositeEntity) {
        onGameIds(composite.games.map { it.id })
        showGames(composite.games, composite.splitScreenGames)
    }
}
