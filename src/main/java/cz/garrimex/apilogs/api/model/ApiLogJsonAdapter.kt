/*
 * Reads and writes ApiLog as a JSON object keyed Timestamp, Request, Response and Duration. Each
 * field is handled by a child adapter obtained from the Moshi instance at construction. Reading
 * collects fields into nullable locals in any key order, then builds the ApiLog once the object
 * closes. Required fields are therefore checked only after all keys have been seen.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Date
import com.squareup.moshi.internal.Util as JsonErrors

class ApiLogJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLog>() {
    /**
     * The order of the names fixes the indexes that selectName returns, from Timestamp at 0
     * through Duration at 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Timestamp", "Request", "Response", "Duration")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter<Date>(Date::class.java, emptySet(), "timestamp")

    private val apiRequestAdapter: JsonAdapter<ApiRequest> =
        moshi.adapter<ApiRequest>(ApiRequest::class.java, emptySet(), "request")

    private val nullableApiResponseAdapter: JsonAdapter<ApiResponse?> =
        moshi.adapter<ApiResponse?>(ApiResponse::class.java, emptySet(), "response")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "duration")

    override fun toString(): String {
        // The capacity of 28 equals the result length: 21 + 6 + 1.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("ApiLog").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiLog {
        var timestamp: Date? = null
        var request: ApiRequest? = null
        var response: ApiResponse? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, and unrecognised keys
            // yield -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent field
                // fails later as a missing property.
                0 -> timestamp = dateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "timestamp", "Timestamp", reader
                )

                1 -> request = apiRequestAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "request", "Request", reader
                )

                // Response may be null or absent, and either case leaves it null.
                2 -> response = nullableApiResponseAdapter.fromJson(reader)
                3 -> duration = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "duration", "Duration", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared.
        return ApiLog(
            timestamp = timestamp ?: throw JsonErrors.missingProperty("timestamp", "Timestamp", reader),
            request = request ?: throw JsonErrors.missingProperty("request", "Request", reader),
            response = response,
            duration = duration ?: throw JsonErrors.missingProperty("duration", "Duration", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("Timestamp")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.name("Request")
        apiRequestAdapter.toJson(writer, value_.request)
        writer.name("Response")
        nullableApiResponseAdapter.toJson(writer, value_.response)
        writer.name("Duration")
        longAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
