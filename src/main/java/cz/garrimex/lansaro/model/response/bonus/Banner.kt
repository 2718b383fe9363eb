/*
 * Holds one banner read from a JSON response: link type and source are required, while game ID,
 * target URL and both button labels may be absent.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.Origin
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "GameID") val gameId: Int?,
    @Json(name = "LinkType") val linkType: Origin,
    @Json(name = "Source") val source: String,
    @Json(name = "TargetURL") val targetUrl: String?,
    @Json(name = "ActionButtonPositiveText") val buttonPositiveText: String?,
    @Json(name = "ActionButtonNegativeText") val buttonNegativeText: String?
)
