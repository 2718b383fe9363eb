/*
 * Fetches login and popup content for the panic button over Ktor. The client is built lazily on
 * the first fetch and sets the base path and headers as defaults. Each call therefore names only a
 * relative path and decodes the JSON body into its response type.
 */
package app.panicbutton

import app.response.KenticoLoginResponse
import app.response.KenticoPopupsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.serialization.kotlinx.json.json

internal class CmsApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
) {
    private val client: HttpClient by lazy {
        HttpClient {
            install(ContentNegotiation) {
                json(createJsonConfig())
            }

            //a default request is sent to every request call
            defaultRequest {
                // The trailing slash makes relative paths append, so "login" resolves to
                // baseUrl/panic-button/login.
                url("$baseUrl/panic-button/")
                addApiHeaders(subscriptionKey)
            }
        }
    }

    suspend fun fetchLogin() = client.get {
        url("login")
    }.body<KenticoLoginResponse>()

    suspend fun fetchPopups() = client.get {
        url("popups")
    }.body<KenticoPopupsResponse>()
}
