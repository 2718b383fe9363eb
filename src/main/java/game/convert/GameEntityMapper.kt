/*
 * Turns stored game records into the view models used for category lists, the lobby, BonusGameItem
 * and game detail. Each favourite-aware conversion copies the game's fields and sets isFavourite
 * when a favourite row is attached. categoryTransformer plugs the category conversion into an
 * Observable chain, so each emitted list is converted whole and its games are numbered by their
 * place in it.
 */
package game.convert

import io.reactivex.rxjava3.core.ObservableTransformer
import app.composite.GameDetail
import app.games.GameWithAttributes
import app.games.GameWithFavourite
import app.games.list.Game
import app.games.list.GameItem
import app.games.list.SplitScreenGameItem
import bonus2.BonusGameItem
import cz.garrimex.hry.games.model.enums.GameCategory

class GameEntityMapper {

    /**
     * Applied with compose(), each emission is mapped on its own, so positions restart at 0 for
     * every new list: an emission of three games yields positions 0, 1 and 2, and an empty list
     * maps to an empty list.
     */
    fun categoryTransformer(gameCategory: GameCategory): ObservableTransformer<List<GameWithFavourite>, List<Game>> {

        return ObservableTransformer { upstream ->
            upstream.map { gamesEntities ->
                gamesEntities.mapIndexed { index, gameWithFavourite ->
                    toCategoryGame(gameWithFavourite, index, gameCategory)
                }
            }
        }
    }

    /**
     * Same field copy as toLobbyModel but producing BonusGameItem; isFavourite is true exactly
     * when favourite is non-null.
     */
    fun toGameEntity(gameWithFavourite: GameWithFavourite): BonusGameItem = BonusGameItem(
        id = gameWithFavourite.game.id,
        isFavourite = gameWithFavourite.favourite != null,
        imageUrl = gameWithFavourite.game.imageUrl,
        imageVerticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl
    )

    /**
     * Split-screen games are sorted by position before being reduced to id and image pairs;
     * sortedBy is stable, so ties keep their incoming order.
     */
    fun toDetailModel(gameWithAttributes: GameWithAttributes): GameDetail {
        return GameDetail(
            id = gameWithAttributes.game.id,
            name = gameWithAttributes.game.name,
            codeName = gameWithAttributes.game.codeName,
            orientation = gameWithAttributes.game.orientation,
            splitScreenBackground = gameWithAttributes.game.splitScreenBackground,
            splitScreenGames = gameWithAttributes.splitScreenGames
                .sortedBy { it.position }
                .map { SplitScreenGameItem(it.id, it.imageUrl) },
        )
    }

    fun toLobbyModel(gameWithFavourite: GameWithFavourite) = GameItem(
        id = gameWithFavourite.game.id,
        isFavourite = gameWithFavourite.favourite != null,
        imageUrl = gameWithFavourite.game.imageUrl,
        imageVerticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl
    )

    /**
     * positionInCategory comes from the list index in categoryTransformer, not from any stored
     * field.
     */
    private fun toCategoryGame(
        gameWithFavourite: GameWithFavourite,
        positionInCategory: Int,
        gameCategory: GameCategory,
    ): Game = Game(
        id = gameWithFavourite.game.id,
        imageUrl = gameWithFavourite.game.imageUrl,
        imageVerticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        isFavourite = gameWithFavourite.favourite != null,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl,
        positionInCategory = positionInCategory,
        gameCategory = gameCategory
    )

}
