/*
 * Plain data implementation of JackpotResponse that holds a new value and an optional tier.
 */
package jackpot.response

import app.jackpot2.JackpotTier
import java.math.BigDecimal

data class DefaultJackpotResponse(
  override val newValue: BigDecimal,
  override val type: JackpotTier?
): JackpotResponse
