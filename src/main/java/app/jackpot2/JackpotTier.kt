/*
 * Jackpot tiers with an order value, from PLATINUM at 1 to PURPLE at 5.
 */
package app.jackpot2

enum class JackpotTier(val order: Int) {
    PLATINUM(1),
    GOLD(2),
    SILVER(3),
    BRONZE(4),
    PURPLE(5)
}
