package cz.garrimex.playerinfo.model

/**
 * Verification state of the player's account as shown on My Account.
 */
enum class AccountState {
    UNKNOWN,
    UNVERIFIED,
    VERIFIED_ONLINE,
    VERIFIED_POS
}
