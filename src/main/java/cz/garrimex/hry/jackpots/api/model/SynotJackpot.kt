/*
 * Moshi model for one jackpot level that fills the shared JackpotResponse contract from JSON
 * fields.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jackpot.response.JackpotResponse
import java.math.BigDecimal
import app.jackpot2.JackpotTier

@JsonClass(generateAdapter = true)
data class SynotJackpot(
    @Json(name = "code")
    override val type: JackpotTier,
    @Json(name = "nextValue")
    override val newValue: BigDecimal
) : JackpotResponse
