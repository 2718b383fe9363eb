/*
 * Holds one required flag whose JSON key newSolution differs from its property name.
 */
package cz.garrimex.hry.user.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgLimitsNavigationConfig(
    @Json(name = "newSolution") val useNewSolution: Boolean,
)
