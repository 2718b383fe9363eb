/*
 * Maps a bonus detail JSON object onto Kotlin fields, renaming the key button to bonusButton.
 * Every field is non-null and required except videoUrl. The lists hold steps for getting the
 * bonus, related games and validity texts.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.hry.games.model.response.GameResponse

@JsonClass(generateAdapter = true)
data class BonusDetailResponse(
        @Json(name = "button") val bonusButton: BonusButtonResponse,
        @Json(name = "description") val description: String,
        @Json(name = "howToGetBonus") val howToGetBonus: List<GetBonusStepResponse>,
        @Json(name = "id") val id: Int,
        @Json(name = "videoUrl") val videoUrl: String?,
        @Json(name = "name") val name: String,
        @Json(name = "relatedGames") val relatedGames: List<GameResponse>,
        @Json(name = "textBonusTerms") val textBonusTerms: String,
        @Json(name = "textBonusValid") val textBonusValid: List<String>
)
