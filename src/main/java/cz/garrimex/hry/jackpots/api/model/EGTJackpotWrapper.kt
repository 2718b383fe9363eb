/*
 * Holds four whole-number level values read from the keys currentLevelI through currentLevelIV;
 * every key is required and none may be null.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGTJackpotWrapper(
    @Json(name = "currentLevelI") val currentLevelI: Long,
    @Json(name = "currentLevelII") val currentLevelII: Long,
    @Json(name = "currentLevelIII") val currentLevelIII: Long,
    @Json(name = "currentLevelIV") val currentLevelIV: Long
)
