/*
 * Room query result pairing a game with its favourite_category row, or null when none exists.
 */
package app.games

import androidx.room.Embedded
import androidx.room.Relation

data class GameWithFavourite(
    @Embedded val game: GameEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val favourite: FavouriteCategoryEntity?
)
