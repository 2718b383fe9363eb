/*
 * Holds a required user string and token string read from the lowercase JSON keys user and token.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "user") val user: String,
    @Json(name = "token") val token: String,
)
