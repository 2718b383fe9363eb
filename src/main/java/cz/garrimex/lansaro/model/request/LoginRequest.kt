/*
 * Holds the login request body that Moshi serialises under the capitalised JSON names. The game
 * vertical list is the only non-null field, so the Builder takes it in its constructor, and the
 * other three fields are optional setters.
 */
package cz.garrimex.lansaro.model.request

import app.login.GameType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.lansaro.model.LoginChallenges

/**
 * Body of the SSO login. A signed (PIN or biometric) login sends it without username and password.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "Username") val username: String?,
    @Json(name = "Password") val password: String?,
    @Json(name = "Challenges") val challenges: LoginChallenges?,
    @Json(name = "GameVerticalTypeList") val gameVerticalTypeList: List<GameType>
) {
    /**
     * A field whose setter is never called stays null in the built request, as the signed login
     * needs.
     */
    class Builder(private val gameVerticalTypeList: List<GameType>) {
        private var username: String? = null
        private var password: String? = null
        private var challenges: LoginChallenges? = null

        fun username(username: String?) = apply { this.username = username }

        fun password(password: String?) = apply { this.password = password }

        fun challenges(challenges: LoginChallenges?) = apply { this.challenges = challenges }

        /**
         * Each build creates a new request from the Builder's current values, so one Builder can
         * build several requests.
         */
        fun build() = LoginRequest(username, password, challenges, gameVerticalTypeList)
    }
}
