/*
 * Describes a jackpot update as a BigDecimal new value plus a tier.
 */
package jackpot.response

import app.jackpot2.JackpotTier
import java.math.BigDecimal

interface JackpotResponse {
  val newValue: BigDecimal

  /**
   * Muze byt null.
   */
  val type: JackpotTier?
}
