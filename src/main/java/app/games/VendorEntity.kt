/*
 * Room table of vendors keyed by id, each with a name and a position.
 */
package app.games

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vendor")
data class VendorEntity(
    val name: String,
    @PrimaryKey
    val id: Int,
    val position: Int
) {
    companion object
}
