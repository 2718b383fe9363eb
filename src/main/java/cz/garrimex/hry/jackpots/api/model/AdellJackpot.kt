/*
 * Models one jackpot reading, mapping the JSON key actualAmount to newValue and name to type, and
 * exposes both through JackpotResponse.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jackpot.response.JackpotResponse
import app.jackpot2.JackpotTier
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AdellJackpot(
    @Json(name = "actualAmount") override val newValue: BigDecimal,
    @Json(name = "name") override val type: JackpotTier,
) : JackpotResponse
