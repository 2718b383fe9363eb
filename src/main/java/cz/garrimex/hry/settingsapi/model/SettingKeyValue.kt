/*
 * Holds one key/value pair of settings JSON; either field is null when missing.
 */
package cz.garrimex.hry.settingsapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingKeyValue(
    @Json(name = "key")
    val key: String?,
    @Json(name = "value")
    val value: String?
)
