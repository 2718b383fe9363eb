/*
 * Maps OkHttp requests and responses to database log rows, and stored rows back to API log models.
 * Request headers are flattened into one string and password fields in JSON bodies are masked. A
 * stored row without a response maps to an ApiLog whose response is null.
 */
package app.apilog

import apilogs.HttpMethod
import app.db.DbLog
import app.db.DbRequest
import app.db.DbResponse
import cz.garrimex.apilogs.api.model.ApiLog
import cz.garrimex.apilogs.api.model.ApiRequest
import cz.garrimex.apilogs.api.model.ApiResponse
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class ApiLogMapper {

    /**
     * Matching is exact and case-sensitive, so a key such as "PASSWORD", or a password key nested
     * deeper than the top level, is not masked.
     */
    private val sensitiveKeys = setOf("password", "Password")

    fun toApiLog(dbLog: DbLog): ApiLog {
        return ApiLog(
            timestamp = dbLog.timestamp,
            request = ApiRequest(
                url = dbLog.request.url,
                method = dbLog.request.method,
                body = dbLog.request.body,
                headers = dbLog.request.headers,
            ),
            response = dbLog.response?.let {
                ApiResponse(
                    code = it.code,
                    body = it.body
                )
            },
            duration = dbLog.duration,
        )
    }

    fun toApiRequest(request: Request): DbRequest {
        return DbRequest(
            url = request.url.toString(),
            method = HttpMethod.fromValue(request.method),
            headers = request.buildHeaders(),
            body = request.body?.let { body ->
                val buffer = Buffer()
                // Copies the body into memory so it can be decoded as UTF-8 text.
                body.writeTo(buffer)
                buffer.readString(Charsets.UTF_8).sanitizeBody()
            }
        )

    }

    fun toApiResponse(response: Response): DbResponse {
        return  DbResponse(
            code = response.code,
            body = response.peekBody(Long.MAX_VALUE).string(),
        )
    }

    // Request headers first, followed by the body's content type and length
    private fun Request.buildHeaders(): String? =
        mutableListOf<String>().run {
            body?.run {
                contentType()?.let { add("'Content-Type: $it'") }
                // A length of -1 marks an unknown length, so no Content-Length entry is added.
                if (contentLength() != -1L) add("'Content-Length: ${contentLength()}'")
            }
            val requestHeaders = headers
            requestHeaders.names().asSequence()
                .mapIndexed { id, key -> "'$key: ${requestHeaders.value(id)}'" }
                .plus(asSequence())
        }.joinToString(prefix = "", separator = " ; ").takeIf { it.isNotEmpty() }

    private fun String?.sanitizeBody(): String? =
        if (isNullOrEmpty()) this else when (val content = JSONTokener(this).nextValue()) {
            is JSONObject -> content.sanitizeJsonObject()
            is JSONArray -> content.sanitizeJsonArray()
            else -> this
        }

    private fun JSONArray.sanitizeJsonArray(): String {
        val length = length()
        for (i in 0 until length) {
            // optJSONObject yields null for elements that are not objects, so nested arrays and
            // primitives are left as they are.
            this.optJSONObject(i)?.sanitizeJsonObject()
        }
        return toString()
    }

    private fun JSONObject.sanitizeJsonObject(): String {
        sensitiveKeys.forEach { key ->
            if (has(key)) {
                put(key, "*****")
            }
        }
        return toString()
    }

    companion object

}
