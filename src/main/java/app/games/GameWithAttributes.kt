/*
 * Room query result pairing a game with its favourite_category row, or null when absent, and every
 * split_screen_game row whose parentId matches its id.
 */
package app.games

import androidx.room.Embedded
import androidx.room.Relation

data class GameWithAttributes(
    @Embedded val game: GameEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val favourite: FavouriteCategoryEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val splitScreenGames: List<SplitScreenGameEntity>
)
