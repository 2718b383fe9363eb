/*
 * Holds the required browser open mode read from the JSON key open_in.
 */
package cz.garrimex.hry.user.config

import app.myaccount.BrowserOpenMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationConfigResponse(
    @Json(name = "open_in") val openIn: BrowserOpenMode,
)
