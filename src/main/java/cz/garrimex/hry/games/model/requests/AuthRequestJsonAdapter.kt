/*
 * Reads and writes AuthRequest as a JSON object with keys playerId and sessionToken, and both
 * string values go through one string adapter taken from Moshi. Reading collects each field into a
 * local and builds the data class once the object closes. Writing always emits both keys, in a
 * fixed order.
 */
package cz.garrimex.hry.games.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthRequest>() {
    /**
     * selectName returns 0 for playerId and 1 for sessionToken, following the order given here.
     */
    private val options: Options = Options.of("playerId", "sessionToken")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playerId")

    /**
     * 33 is the exact length of GeneratedJsonAdapter(AuthRequest).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AuthRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthRequest {
        var playerId: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit null leaves the field
            // null.
            when (reader.selectName(options)) {
                0 -> playerId = stringAdapter.fromJson(reader)
                1 -> sessionToken = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthRequest(
            playerId = playerId,
            sessionToken = sessionToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerId")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }
}
