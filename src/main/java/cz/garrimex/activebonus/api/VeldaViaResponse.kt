/*
 * Wraps the player data found under the JSON key data.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VeldaViaResponse(
    @Json(name = "data")
    val contents: VeldaViaData
)
