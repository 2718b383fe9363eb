/*
 * Room table of split-screen images, each row keyed by its own id and tied through parentId to one
 * games row, with a position.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "split_screen_game", foreignKeys = [ForeignKey(entity = GameEntity::class, parentColumns = arrayOf("id"), childColumns = arrayOf("parentId"))])
data class SplitScreenGameEntity(
    @PrimaryKey
    val id: Int,
    val parentId: Int,
    val imageUrl: String,
    val position: Int
) {
    companion object
}
