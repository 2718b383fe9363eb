/*
 * Carries a nullable user name and password that serialize under the JSON keys UserName and
 * Password.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name= "UserName") val userName: String?,
    @Json(name = "Password") val password: String?,
)
