/*
 * Holds one required flag read from the JSON key display.
 */
package cz.garrimex.hry.user.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAccountButtonConfig(
    @Json(name = "display") val display: Boolean,
)
