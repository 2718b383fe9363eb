package app.account

import cz.garrimex.playerinfo.model.AccountState
import cz.garrimex.playerinfo.model.api.PlayerInfo

/**
 * Maps account info to account state. It is based on [PlayerInfo.statusVerification] and [PlayerInfo.posVerificationDate]
 *
 * @return state
 * @see AccountState
 */
fun PlayerInfo?.toAccountState(): AccountState {
    // A null player and any status other than the two listed both yield UNKNOWN. VERIFIED is split
    // only by whether a POS verification date is present.
    return when {
        this == null ->
            AccountState.UNKNOWN

        this.statusVerification == "UNVERIFIED" ->
            AccountState.UNVERIFIED

        this.statusVerification == "VERIFIED" && this.posVerificationDate == null ->
            AccountState.VERIFIED_ONLINE

        this.statusVerification == "VERIFIED" && this.posVerificationDate != null ->
            AccountState.VERIFIED_POS

        else ->
            AccountState.UNKNOWN
    }
}
