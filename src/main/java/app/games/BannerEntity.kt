/*
 * Room table of banners keyed by codeName, storing text, an image, a button target, a position and
 * a primary or secondary type.
 */
package app.games

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banners")
data class BannerEntity(
    val title: String,
    val imgUrl: String,
    val buttonText: String,
    val buttonLink: String,
    @PrimaryKey
    val codeName: String,
    val position: Int,
    val type: BannerType2
) {
    companion object
}
