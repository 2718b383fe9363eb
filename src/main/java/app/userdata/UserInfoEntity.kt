/*
 * Room row with the player's status, verification flags, activity dates and value tier, keyed by
 * revision 1. Every field but playerStatus defaults to null. LocalDateTime columns need type
 * converters. The tier's four strings become columns of this table, and Room reads the tier as
 * null when all four are null.
 */
package app.userdata

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import bonus.PlayerStatus2
import java.time.LocalDateTime

@Entity
data class UserInfoEntity(
    val playerStatus: PlayerStatus2,
    val playerId: String? = null,
    val registrationDate: LocalDateTime? = null,
    val emailVerified: Boolean? = null,
    @ColumnInfo(name = "paymentVerified")
    val paymentVerified: Boolean? = null,
    val responsibleGamingVerified: Boolean? = null,
    val personalDataVerified: Boolean? = null,
    val posPersonalDataVerified: Boolean? = null,
    val scanPersonalDataVerified: Boolean? = null,
    val lastDepositDate: LocalDateTime? = null,
    val lastLoginDate: LocalDateTime? = null,
    val cddVerifiedDate: LocalDateTime? = null,
    val lastBetDate: LocalDateTime? = null,
    @Embedded
    val customerValueTier: CustomerValueTier2? = null,
) {
    /**
     * Single-row key; not part of equality.
     */
    @PrimaryKey()
    var revision: Long = 1L

    companion object
}
