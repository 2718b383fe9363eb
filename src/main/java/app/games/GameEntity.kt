/*
 * Room row for one game keyed by id, which the category and split-screen tables reference, with
 * image, vertical bias, jackpot and split-screen background allowed to be null.
 */
package app.games

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.utils.VerticalBias
import cz.garrimex.hry.games.model.enums.GameOrientation

@Entity(tableName = "games")
data class GameEntity(
    @PrimaryKey
    val id: Int,
    val imageUrl: String?,
    val name: String,
    val orientation: GameOrientation,
    val verticalBias: VerticalBias?,
    val codeName: String,
    val jackpotUrl: String?,
    val splitScreenBackground: String?,
) {
    companion object
}
