/*
 * Kajot jackpot entry exposed through JackpotResponse, mapping the ToValue and Name JSON keys onto
 * the interface's newValue and type.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.jackpot2.JackpotTier
import jackpot.response.JackpotResponse
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KajotJackpot(
    @Json(name = "ToValue") override val newValue: BigDecimal,
    @Json(name = "Name") override val type: JackpotTier
) : JackpotResponse
