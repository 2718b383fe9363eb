package games.db

import Cd.l_2
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.GameWithAttributes
import app.games.SplitScreenGameEntity

abstract class GameDetailPresenter : GameIdsHandler {
    abstract fun loadGame(id: Int): l_2<GameWithAttributes>

    protected abstract fun showGames(
        games: List<GameEntity>,
        splitScreenGames: List<SplitScreenGameEntity>
    )

    open fun presentComposite(composite: GameCompositeEntity) {
        // Ids go to onGameIds before showGames runs, in the same order as composite.games.
        onGameIds(composite.games.map { it.id })
        showGames(composite.games, composite.splitScreenGames)
    }
}
