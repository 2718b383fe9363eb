/*
 * Pairs an optional game id with an optional image URL; either may be null or absent.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplitScreenGameResponse(
  @Json(name = "gameId") val gameId: Int?,
  @Json(name = "imageUrl") val imageUrl: String?
)
