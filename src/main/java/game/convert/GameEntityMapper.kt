package game.convert

import Cd.t_2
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
     * Position in category is the item's index in each emitted list, so it follows upstream order:
     * the first game gets 0.
     */
    fun categoryTransformer(gameCategory: GameCategory): t_2<List<GameWithFavourite>, List<Game>> {

        return t_2 { upstream ->
            upstream.S { gamesEntities ->
                gamesEntities.mapIndexed { index, gameWithFavourite ->
                    toCategoryGame(gameWithFavourite, index, gameCategory)
                }
            }
        }
    }

    /**
     * A game counts as favourite whenever any favourite record is attached; the record's contents
     * are not read.
     */
    fun toGameEntity(gameWithFavourite: GameWithFavourite): BonusGameItem = BonusGameItem(
        gameId = gameWithFavourite.game.id,
        isFavourite = gameWithFavourite.favourite != null,
        imgUrl = gameWithFavourite.game.imgUrl,
        verticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl
    )

    /**
     * sortedBy is stable, so split-screen entries with equal positions keep their stored order;
     * only relative order matters, not the values.
     */
    fun toDetailModel(gameWithAttributes: GameWithAttributes): GameDetail {
        return GameDetail(
            gameId = gameWithAttributes.game.id,
            name = gameWithAttributes.game.name,
            codeName = gameWithAttributes.game.codeName,
            orientation = gameWithAttributes.game.orientation,
            backgroundImgUrl = gameWithAttributes.game.splitScreenBackground,
            splitScreenImgUrls = gameWithAttributes.splitScreenGames
                .sortedBy { it.position }
                .map { SplitScreenGameItem(it.id, it.imageUrl) },
        )
    }

    /**
     * Same fields and favourite rule as toGameEntity, but builds the lobby GameItem.
     */
    fun toLobbyModel(gameWithFavourite: GameWithFavourite) = GameItem(
        gameId = gameWithFavourite.game.id,
        isFavourite = gameWithFavourite.favourite != null,
        imgUrl = gameWithFavourite.game.imgUrl,
        verticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl
    )

    /**
     * positionInCategory and category come from categoryTransformer; the other fields mirror
     * toLobbyModel.
     */
    private fun toCategoryGame(
        gameWithFavourite: GameWithFavourite,
        positionInCategory: Int,
        gameCategory: GameCategory,
    ): Game = Game(
        gameId = gameWithFavourite.game.id,
        imgUrl = gameWithFavourite.game.imgUrl,
        verticalBias = gameWithFavourite.game.verticalBias,
        name = gameWithFavourite.game.name,
        orientation = gameWithFavourite.game.orientation,
        isFavourite = gameWithFavourite.favourite != null,
        codeName = gameWithFavourite.game.codeName,
        jackpotUrl = gameWithFavourite.game.jackpotUrl,
        positionInCategory = positionInCategory,
        category = gameCategory
    )

}
