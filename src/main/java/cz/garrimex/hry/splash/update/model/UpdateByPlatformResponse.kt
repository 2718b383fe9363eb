/*
 * Wraps the update settings found under the JSON key "android".
 */
package cz.garrimex.hry.splash.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateByPlatformResponse(
    @Json(name = "android") val updateResponse: UpdateResponse
)
