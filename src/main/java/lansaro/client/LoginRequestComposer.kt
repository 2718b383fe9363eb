/*
 * Builds login request bodies in two forms: a plain one with username, password and optional
 * challenges, and one signed through the PriveVik SDK for PIN or biometric login. The signed path
 * serializes the request with Moshi and signs those bytes. It then returns the request object
 * together with the signature as an HTTP header map. Both paths seed the builder with the
 * configured game vertical types.
 */
package lansaro.client

import android.content.Context
import cz.garrimex.lansaro.model.LoginChallenges
import cz.garrimex.lansaro.model.request.LoginRequest
import com.squareup.moshi.Moshi
import io.getlime.security.privevik.sdk.PriveVikAuthentication
import io.getlime.security.privevik.sdk.PriveVikSDK
import io.getlime.security.privevik.sdk.PriveVikAuthorizationHttpHeader
import app.login.LoginCallData

class LoginRequestComposer(
    private val moshi: Moshi,
    private val context: Context,
    private val priveVikSdk: PriveVikSDK,
    private val configuration: LansaRoConfiguration
) {

    // Signs the request body for the login endpoint with the password, or else with the biometry key
    private fun signRequest(request: String, password: String?, biometry: ByteArray?): PriveVikAuthorizationHttpHeader {
        // A non-null password wins, so biometry is ignored whenever a PIN is passed.
        return if (password != null) {
            // The signature covers the HTTP method, the configured login path and the body bytes,
            // encoded as UTF-8 by toByteArray, so changing paLoginEndpoint or the body changes
            // what is signed.
            priveVikSdk.requestSignatureWithAuthentication(
                context,
                PriveVikAuthentication.possessionWithPassword(password),
                "POST",
                configuration.paLoginEndpoint,
                request.toByteArray()
            )
        } else {
            // If both password and biometry are null, this throws IllegalStateException before any
            // SDK call.
            check(biometry != null) { "Invalid request signature, password or biometry must not be null" }
            priveVikSdk.requestSignatureWithAuthentication(
                context,
                PriveVikAuthentication.possessionWithBiometry(biometry),
                "POST",
                configuration.paLoginEndpoint,
                request.toByteArray()
            )
        }
    }

    fun createLoginRequest(username: String, password: String, challenges: LoginChallenges?): LoginRequest {
        return LoginRequest.Builder(configuration.gameVerticalTypeList)
            .username(username)
            .password(password)
            .challenges(challenges)
            .build()
    }

    fun createSignedLoginRequest(pin: String?, biometry: ByteArray?): LoginCallData {
        // The signed request carries only the game vertical types; the credentials enter solely
        // through the signature.
        val loginRequest = LoginRequest.Builder(configuration.gameVerticalTypeList).build()
        val requestBody = moshi.adapter(LoginRequest::class.java)
            .toJson(loginRequest)!!
        val signature = signRequest(requestBody, pin, biometry)

        val headers = mutableMapOf<String, String>()
        // A header is added only when both parts are non-null; otherwise the call data carries an
        // empty map.
        if (signature.key != null && signature.value != null) {
            headers[signature.key] = signature.value
        }
        // Returns the request object rather than the signed JSON string, and the HTTP layer
        // serializes it again when sending.
        return LoginCallData(loginRequest, headers)
    }
}
