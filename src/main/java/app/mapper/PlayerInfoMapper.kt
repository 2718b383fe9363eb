/*
 * Maps player-info API responses into stored user entities. toPlayerEntity works out a
 * verification state and per-check flags from which date fields are present. It turns dates into
 * start-of-day date-times and reduces the per-product last-bet dates to the latest one.
 * toStatusEntity copies three fields of the status response unchanged.
 */
package app.mapper

import app.userdata.CustomerValueTier2
import app.userdata.UserInfoEntity
import app.userdata.UserStatusEntity
import bonus.PlayerStatus2 as VerificationState
import cz.garrimex.playerinfo.model.api.CustomerValueTier
import cz.garrimex.playerinfo.model.api.LastBetsDate
import cz.garrimex.playerinfo.model.api.PlayerInfo
import cz.garrimex.playerinfo.model.api.PlayerStatus

class PlayerInfoMapper {
    /**
     * A player counts as verified only when all four dates are non-null. One missing date makes
     * this false, even if the others are set.
     */
    private fun PlayerInfo.isVerified() = with(this) {
        emailVerificationDate != null &&
                paymentVerificationDate != null &&
                rgApprovedDate != null &&
                personalVerificationDate != null
    }

    /**
     * Branch order sets precedence. A verified player with both posVerificationDate and
     * idVerification gets VERIFIED_POS, not VERIFIED_SCAN. disableDate is checked only for
     * unverified players: with it they are TEMPORARY, without it EXPIRED.
     */
    private fun PlayerInfo.resolveVerificationState() = when {
        isVerified() && posVerificationDate != null -> VerificationState.VERIFIED_POS
        isVerified() && idVerification != null -> VerificationState.VERIFIED_SCAN
        isVerified() -> VerificationState.VERIFIED
        disableDate != null -> VerificationState.TEMPORARY
        else -> VerificationState.EXPIRED
    }

    private fun CustomerValueTier.toCustomerValue() = CustomerValueTier2(
            sports = kurzovesazky,
            games = hry,
            escratch = losy,
            lotteries = loterie
    )

    /**
     * Null product dates are dropped and the latest remaining one is taken at midnight. If all
     * four are null, the list is empty, maxOrNull returns null, and lastBetDate is stored as null.
     */
    private fun LastBetsDate.toLatestBetDateTime() = listOfNotNull(
            hry,
            kurzovesazky,
            losy,
            loterie
    ).maxOrNull()?.atStartOfDay()

    fun toPlayerEntity(playerInfo: PlayerInfo) = with(playerInfo) {
        UserInfoEntity(
                playerStatus = resolveVerificationState(),
                playerId = id,
                registrationDate = registrationDate,
                emailVerified = emailVerificationDate != null,
                paymentVerified = paymentVerificationDate != null,
                responsibleGamingVerified = rgApprovedDate != null,
                personalDataVerified = personalVerificationDate != null,
                posPersonalDataVerified = posVerificationDate != null,
                scanPersonalDataVerified = idVerification != null,
                lastDepositDate = lastDepositDate?.atStartOfDay(),
                lastLoginDate = lastLoginDate?.atStartOfDay(),
                cddVerifiedDate = cddVerifiedDate?.atStartOfDay(),
                lastBetDate = lastBetsDate?.toLatestBetDateTime(),
                customerValueTier = customerValueTier?.toCustomerValue()
        )
    }

    fun toStatusEntity(response: PlayerStatus) = UserStatusEntity(
            status = response.status,
            cddverification = response.cddverificationflag,
            posverification = response.posverificationflag
    )
}
