/*
 * Pairs one weekly data block with its rowKey string, and both JSON keys are required.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyMibeZoDto(
    @Json(name = "data")
    val data: WeeklyMibeZoDataDto,
    @Json(name = "rowKey")
    val rowKey: String
)
