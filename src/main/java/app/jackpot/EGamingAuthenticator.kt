/*
 * OkHttp authenticator that runs when an authentication challenge is received. It fetches a new
 * eGaming token using basic client credentials plus the user's password, stores the token in the
 * preferences, and retries the original request with a Bearer header.
 */
package app.jackpot

import jackpot.JackpotPrefs
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class EGamingAuthenticator(
    private val jackpotApi: JackpotApi,
    private val sharedPreferences: JackpotPrefs,
    private val eGamingConfiguration: EGamingConfiguration,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val (username, password, clientId, clientSecret, authenticationUrl) = eGamingConfiguration

        val accessToken = try {
            jackpotApi.authorizeEGaming(
                url = authenticationUrl,
                authorization = Credentials.basic(clientId, clientSecret),
                username = username,
                password = password,
                clientId = clientId,
            ).blockingGet().accessToken
        } catch (exception: Exception) {
            // Any failure, including a network error, returns null, so OkHttp stops retrying and
            // hands the challenge response back to the caller.
            return null
        }

        sharedPreferences.accessToken = accessToken

        return response.request.newBuilder().header(
            name = "Authorization",
            value = "Bearer $accessToken"
        ).build()
    }

}
