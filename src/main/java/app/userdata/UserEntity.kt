/*
 * Room row for the player session, holding names, locale codes, balance, token, restriction and
 * timestamps. revision sits outside the constructor and defaults to 1, so every instance targets
 * one key.
 */
package app.userdata

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    val firstName: String?,
    val lastName: String?,
    val currencyCode: String?,
    val languageCode: String?,

    val playerId: String,
    val balance: Double,
    val loggedInTimestamp: Long,
    val token: String,
    val lastKeepAliveTimestamp: Long,
    val isRestricted: Boolean,
) {
    /**
     * Single-row key; not part of equality.
     */
    @PrimaryKey()
    var revision: Long = 1L

    companion object
}
