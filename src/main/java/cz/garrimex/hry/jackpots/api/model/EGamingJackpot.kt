/*
 * Jackpot with a list of current amounts and an optional tier; name may be null.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.jackpot2.JackpotTier

@JsonClass(generateAdapter = true)
data class EGamingJackpot(
    @Json(name = "currentValue") val currentValue: List<EGamingCurrentValue>,
    @Json(name = "name") val name: JackpotTier?
)
