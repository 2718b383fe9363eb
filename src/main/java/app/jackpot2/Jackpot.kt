/*
 * One jackpot amount in CZK for a given tier and provider.
 */
package app.jackpot2

import java.math.BigDecimal

data class Jackpot(
    val tier: JackpotTier,
    val provider: GameProvider,
    val valueInCzk: BigDecimal
)
