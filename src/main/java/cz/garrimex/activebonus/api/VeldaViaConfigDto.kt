/*
 * Holds an on/off switch and a login count, defaulting to false and 1 when JSON omits them.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VeldaViaConfigDto(
    @Json(name = "isTurnedOn")
    val isTurnedOn: Boolean = false,
    @Json(name = "numberOfLogins")
    val numberOfLogins: Int = 1
)
