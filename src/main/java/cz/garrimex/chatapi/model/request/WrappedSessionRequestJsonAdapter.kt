/*
 * Converts WrappedSessionRequest to and from a JSON object with the keys "Session" and
 * "SessionKey". Each value goes through a Moshi adapter that is obtained once, when the adapter is
 * constructed. fromJson accepts the keys in any order and checks for a missing session only after
 * the object is closed. toJson writes both keys every time.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WrappedSessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WrappedSessionRequest>() {
    /**
     * The index selectName returns follows this order: 0 for "Session", 1 for "SessionKey" and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Session", "SessionKey")

    private val sessionAdapter: JsonAdapter<SessionRequest> =
        moshi.adapter(SessionRequest::class.java, emptySet(), "session")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionKey")

    override fun fromJson(reader: JsonReader): WrappedSessionRequest {
        var session: SessionRequest? = null
        var sessionKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "Session" is required, and null throws; "SessionKey" may be null.
                0 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session", "Session", reader)
                // A JSON null and an absent "SessionKey" both leave sessionKey as null.
                1 -> sessionKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "Session" throws only here, once the whole object has been read. A repeated
        // key keeps the last value read.
        return WrappedSessionRequest(
            session = session ?: throw Util.missingProperty("session", "Session", reader),
            sessionKey = sessionKey
        )
    }

    override fun toJson(writer: JsonWriter, value: WrappedSessionRequest?) {
        // Only non-null values are written here; to write null, wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("SessionKey")
        nullableStringAdapter.toJson(writer, value.sessionKey)
        writer.endObject()
    }

    /**
     * The capacity 43 equals the length of "GeneratedJsonAdapter(WrappedSessionRequest)": 21 + 21
     * + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WrappedSessionRequest").append(')')
    }
}
