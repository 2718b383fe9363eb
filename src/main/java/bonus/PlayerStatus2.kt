/*
 * Maps each player status to its string name. BonusValueConverter looks statuses up by exact
 * statusName.
 */
package bonus

enum class PlayerStatus2(val statusName: String) {
    ANONYM("anonym"),
    TEMPORARY("temporary"),
    EXPIRED("expired"),
    VERIFIED("verified"),
    VERIFIED_POS("POSFullVerified"),
    VERIFIED_SCAN("SCANFullVerified"),
    UNKNOWN("not_known")
}
