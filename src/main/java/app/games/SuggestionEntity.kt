/*
 * Room table with one row per distinct name, plus a Long timestamp.
 */
package app.games

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "suggestions")
data class SuggestionEntity(@PrimaryKey
                            val name: String, val timestamp: Long) {
    companion object
}
