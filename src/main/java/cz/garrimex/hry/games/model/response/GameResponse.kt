/*
 * Holds one game as parsed from JSON; the Json names map wire keys to properties, so jackpotUrl
 * comes from "jackpotLogo" and both split-screen properties come from lowercase "splitscreen"
 * keys.
 */
package cz.garrimex.hry.games.model.response

import app.utils.VerticalBias
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.hry.games.model.enums.GameOrientation

@JsonClass(generateAdapter = true)
data class GameResponse(
  @Json(name = "id") val id: Int,
  @Json(name = "imageUrl") val imageUrl: String?,
  @Json(name = "name") val name: String,
  @Json(name = "orientation") val orientation: GameOrientation,
  @Json(name = "imageShift") val imageShift: VerticalBias?,
  @Json(name = "codeName") val codeName: String,
  @Json(name = "jackpotLogo") val jackpotUrl: String?,
  @Json(name = "splitscreenBackground") val splitScreenBackground: String?,
  @Json(name = "splitscreenGames") val splitScreenGames: List<SplitScreenGameResponse>?
)
