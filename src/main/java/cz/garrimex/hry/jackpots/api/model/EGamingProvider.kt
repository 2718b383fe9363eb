/*
 * Models one EGaming progressive: its name and its jackpot levels, both required when read from
 * JSON.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGamingProvider(
    @Json(name = "levels") val levels: List<EGamingJackpot>,
    @Json(name = "progressiveName") val progressiveName: String
)
