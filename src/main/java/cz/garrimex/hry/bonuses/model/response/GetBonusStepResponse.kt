/*
 * One step with required imageUrl and text, read and written by GetBonusStepResponseJsonAdapter.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBonusStepResponse(
  @Json(name = "imageUrl") val imageUrl: String,
  @Json(name = "text") val text: String
)
