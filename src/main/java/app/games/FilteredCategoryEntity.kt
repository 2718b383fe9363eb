/*
 * Room table listing filtered games, where each gameId appears once, references a games row and
 * carries a position.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "filtered_category", foreignKeys = [ForeignKey(entity = GameEntity::class, parentColumns = arrayOf("id"), childColumns = arrayOf("gameId"))])
data class FilteredCategoryEntity(
    @PrimaryKey
    val gameId: Int,
    val position: Int
) {
    companion object
}
