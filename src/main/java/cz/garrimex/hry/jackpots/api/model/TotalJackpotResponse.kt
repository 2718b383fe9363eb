/*
 * Moshi model holding one summed jackpot amount, read from the JSON "sum" field.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TotalJackpotResponse(
    @Json(name = "sum")
    val total: BigDecimal
)
