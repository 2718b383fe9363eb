/*
 * A bonus summary mapped to JSON by BonusResponseJsonAdapter; imageUrl and link may be null or
 * absent, and the other three are required.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusResponse(
  @Json(name = "id") val id: Int,
  @Json(name = "imageUrl") val imageUrl: String?,
  @Json(name = "isActive") val isActive: Boolean,
  @Json(name = "link") val link: String?,
  @Json(name = "name") val name: String
)
