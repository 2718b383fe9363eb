/*
 * Room row holding the player's account status and CDD and POS verification states, keyed by
 * revision 1.
 */
package app.userdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.garrimex.playerinfo.model.api.CddState
import cz.garrimex.playerinfo.model.api.PosState
import cz.garrimex.playerinfo.model.api.Status

@Entity
data class UserStatusEntity(
    val status: Status,
    val cddverification: CddState,
    val posverification: PosState
) {
    /**
     * Single-row key; not part of equality.
     */
    @PrimaryKey()
    var revision: Long = 1L

    companion object
}
