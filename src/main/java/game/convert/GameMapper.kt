/*
 * Flattens a list of game responses into one GameCompositeEntity that holds a GameEntity for each
 * response plus all of their split-screen entries, with each entry linked back to its parent game
 * by id. gameListTransformer applies this to a Single's result.
 */
package game.convert

import io.reactivex.rxjava3.core.SingleTransformer
import app.composite.GameCompositeEntity
import app.games.GameEntity
import app.games.SplitScreenGameEntity
import app.ui.letIfNotNull2
import cz.garrimex.hry.games.model.response.GameResponse

class GameMapper {

    /**
     * The response's imageShift is stored as verticalBias.
     */
    private fun toGameModel(response: GameResponse) = GameEntity(
        id = response.id,
        imageUrl = response.imageUrl,
        name = response.name,
        orientation = response.orientation,
        verticalBias = response.imageShift,
        codeName = response.codeName,
        jackpotUrl = response.jackpotUrl,
        splitScreenBackground = response.splitScreenBackground,
    )

    /**
     * A null split-screen list counts as empty. Entries for which letIfNotNull2 yields null are
     * dropped after indexing, so positions keep gaps: items A, B (yielding null) and C become
     * positions 0 and 2.
     */
    private fun toSplitScreenEntries(response: GameResponse): List<SplitScreenGameEntity> {
        return (response.splitScreenGames ?: emptyList())
            .mapIndexed { index, item ->
                letIfNotNull2(item.gameId, item.imageUrl) { gameId, imageUrl ->
                    SplitScreenGameEntity(gameId, response.id, imageUrl, index)
                }
            }
            .filterNotNull()
    }

    fun gameListTransformer() = SingleTransformer<List<GameResponse>, GameCompositeEntity> { upstream ->
        upstream.map { mapGameList(it) }
    }

    fun mapGameList(gameResponseList: List<GameResponse>): GameCompositeEntity {
        val games = mutableListOf<GameEntity>()
        val splitScreenGames = mutableListOf<SplitScreenGameEntity>()

        gameResponseList.forEach { response ->
            games.add(toGameModel(response))
            splitScreenGames.addAll(toSplitScreenEntries(response))
        }

        return GameCompositeEntity(games, splitScreenGames)
    }
}
