/*
 * Moshi model for a jackpot response that carries only an amount, read from "currentValue".
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jackpot.response.JackpotResponse
import java.math.BigDecimal
import app.jackpot2.JackpotTier

@JsonClass(generateAdapter = true)
data class Tech4BetJackpot(
    @Json(name = "currentValue")
    override val newValue: BigDecimal
) : JackpotResponse {
    /**
     * No constructor parameter sets this, so every instance reports PURPLE.
     */
    override val type: JackpotTier = JackpotTier.PURPLE
}
