/*
 * Request body with a single filters value, which defaults to a fresh Any instance.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGamingRequest(
    @Json(name = "filters") val filters: Any = Any()
)
