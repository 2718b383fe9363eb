/*
 * Room table listing search-result games, where each gameId appears once, references a games row
 * and carries a position.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "search_category", foreignKeys = [ForeignKey(entity = GameEntity::class, parentColumns = arrayOf("id"), childColumns = arrayOf("gameId"))])
data class SearchCategoryEntity(
    @PrimaryKey
    val gameId: Int,
    val position: Int
) {
    companion object
}
