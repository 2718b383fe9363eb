/*
 * Room table listing new games, where each gameId appears once, references a games row and carries
 * a position.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "new_category", foreignKeys = [ForeignKey(entity = GameEntity::class, parentColumns = arrayOf("id"), childColumns = arrayOf("gameId"))])
data class NewCategoryEntity(
    @PrimaryKey
    val gameId: Int,
    val position: Int) {
    companion object
}
