/*
 * Holds the weekly player list, carried under the JSON key "data".
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyMibeZoDataDto(@Json(name = "data") val list: List<WeeklyMibeZoPlayerDto>)
