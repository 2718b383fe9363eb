/*
 * Reads a remote flag that decides whether the panic button is shown for the given app. The client
 * only adds API headers, so each call builds the full URL from baseUrl.
 */
package app.panicbutton

import app.response.PanicButtonShownResponse
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import panicbutton.App

class RemoteConfig(
    private val baseUrl: String,
    private val app: App,
    private val subscriptionKey: String,
) {

    private val client by lazy {
        HttpClient {
            install(ContentNegotiation) {
                json(createJsonConfig())
            }
            defaultRequest() { addApiHeaders(subscriptionKey) }
        }
    }

    suspend fun fetchPanicButtonShown(): Boolean {
        return try {
            client.get("${baseUrl}appconfig/panicbutton-cta-${app.path}").body<PanicButtonShownResponse>().isPanicButtonShown
        } catch (e: Exception) {
            Napier.e("Remote config", e)
            // Any failure, whether network or decoding, yields false, so the button stays hidden
            // when the config can't be read.
            false
        }
    }
}
