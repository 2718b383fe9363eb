/*
 * Reads and writes ApiRequest as a JSON object keyed Url, Method, Body and Headers. Url and Method
 * must be present and non-null, while Body and Headers may be null or missing. Fields may arrive
 * in any order and are gathered in locals. The ApiRequest is built only after the object closes.
 */
package cz.garrimex.apilogs.api.model

import apilogs.HttpMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonErrors

class ApiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Url", "Method", "Body", "Headers")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "url")

    private val methodAdapter: JsonAdapter<HttpMethod> =
        moshi.adapter<HttpMethod>(HttpMethod::class.java, emptySet(), "method")

    /**
     * Body and Headers share this adapter, since both are optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "body")

    override fun toString(): String {
        // The capacity of 32 matches the output length: 21 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("ApiRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiRequest {
        var url: String? = null
        var method: HttpMethod? = null
        var body: String? = null
        var headers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "url", "Url", reader
                )

                // A null result from the method adapter, including a JSON null, throws
                // unexpectedNull.
                1 -> method = methodAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "method", "Method", reader
                )

                2 -> body = nullableStringAdapter.fromJson(reader)
                3 -> headers = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null url or method here means the key was absent, so it is reported as a missing
        // property rather than an unexpected null.
        return ApiRequest(
            url = url ?: throw JsonErrors.missingProperty("url", "Url", reader),
            method = method ?: throw JsonErrors.missingProperty("method", "Method", reader),
            body = body,
            headers = headers
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and Body and Headers are passed through even when
        // null.
        writer.beginObject()
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("Method")
        methodAdapter.toJson(writer, value_.method)
        writer.name("Body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("Headers")
        nullableStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
