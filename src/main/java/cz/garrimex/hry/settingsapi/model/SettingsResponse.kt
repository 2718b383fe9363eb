/*
 * Wraps the settings list of a response; the list is null when missing.
 */
package cz.garrimex.hry.settingsapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "settings")
    val settings: List<SettingKeyValue>?
)
