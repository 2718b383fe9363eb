/*
 * Holds a button's link and label text, read from JSON keys link and text, both required.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusButtonResponse(
        @Json(name = "link") val link: String,
        @Json(name = "text") val text: String
)
