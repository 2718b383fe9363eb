/*
 * Room row for a link's game id, origin, source, target URL and button texts, keyed by revision 1.
 */
package app.userdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.login.Origin

@Entity
data class VeldaViaEntity(
    val gameId: Int?,
    val linkType: Origin,
    val source: String,
    val targetUrl: String?,
    val buttonPositiveText: String?,
    val buttonNegativeText: String?,

    ) {
    @PrimaryKey
    var revision: Long = 1L

    companion object

}
