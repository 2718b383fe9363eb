/*
 * Single-field model holding one amount value parsed from the JSON key amount.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class EGamingCurrentValue(
    @Json(name = "amount") val amount: BigDecimal
)
