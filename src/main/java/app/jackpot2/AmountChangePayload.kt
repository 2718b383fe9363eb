package app.jackpot2

import java.math.BigDecimal

/**
 * Partial-update payload carrying only a jackpot's new amount.
 */
data class AmountChangePayload(val valueInCzk: BigDecimal)
