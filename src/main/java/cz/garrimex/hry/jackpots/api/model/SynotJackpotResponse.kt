/*
 * Wraps the JSON "levels" array as a list of SynotJackpot entries.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynotJackpotResponse(
    @Json(name = "levels")
    val synotJackpots: List<SynotJackpot>
)
