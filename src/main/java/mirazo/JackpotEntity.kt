package mirazo

import app.jackpot2.GameProvider
import app.jackpot2.JackpotTier
import java.math.BigDecimal

/**
 * One stored jackpot value, a row of the `jackpot` table (tier, provider and value together form
 * the key).
 */
data class JackpotEntity(
    val tier: JackpotTier,
    val provider: GameProvider,
    val value: BigDecimal
)
