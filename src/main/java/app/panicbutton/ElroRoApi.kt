/*
 * Wraps a player's exclusion-settings endpoints in two suspend calls: one reads the current
 * setting and the other submits a new one. Both share one lazily built Ktor client. Its default
 * request sets the base URL and platform header, so the paths here are relative. Each call adds
 * the caller's session token itself.
 */
package app.panicbutton

import app.response.GetElroRoResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import elroro.ExclusionType
import model.request.SetElroRoRequest
import model.request.Challenges

class ElroRoApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
) {

    /**
     * Built on first use, so constructing the class creates no client; every later request reuses
     * the same one.
     */
    private val client by lazy {
        HttpClient {
            install(ContentNegotiation) {
                json(createJsonConfig())
            }
            defaultRequest() {
                url(baseUrl)
                header("X-PLATFORM-TYPE", "A")
                addApiHeaders(subscriptionKey)
            }
        }
    }

    suspend fun getPlayerElroRo(playerId: String, sessionToken: String): GetElroRoResponse{
        // The relative path resolves against baseUrl from defaultRequest, and body() decodes the
        // JSON into GetElroRoResponse through ContentNegotiation, throwing if decoding fails.
        return client.get("player/$playerId/getplayerselfexclusion") {
            header("X-Session-Token", sessionToken)
        }.body()
    }

    suspend fun setPlayerElroRo(
        playerId: String,
        sessionToken: String,
        elroRoTypeId: ExclusionType,
        durationUnit: String,
        duration: Int?,
        dataVersion: String,
        otp: String?
    ): HttpResponse {
        // The enum is sent as its value, and challenges is null when otp is null, so a request
        // without a one-time password carries no Challenges object.
        val request = SetElroRoRequest(
            elroRoTypeID = elroRoTypeId.value,
            durationUnit = durationUnit,
            duration = duration,
            dataVersions = dataVersion,
            challenges = otp?.let { Challenges(oneTimePassword = otp) }
        )

        // The HttpResponse is returned unread, so checking the status code is left to the caller.
        return client.post("player/$playerId/setplayerselfexclusion") {
            header("X-Session-Token", sessionToken)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }
    }
}
