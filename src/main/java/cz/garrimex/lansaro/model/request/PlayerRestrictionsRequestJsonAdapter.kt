/*
 * Converts PlayerRestrictionsRequest to and from a JSON object with the keys PlayerID and
 * SessionToken. Reading collects both strings while walking the object and builds the request only
 * after the closing brace, so key order in the input does not matter. Writing emits both keys in
 * that fixed order.
 */
package cz.garrimex.lansaro.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerRestrictionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRestrictionsRequest>() {
    private val options = JsonReader.Options.of("PlayerID", "SessionToken")
    /**
     * One String adapter serves both fields; the "playerId" argument only names the field for
     * Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playerId")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRestrictionsRequest)"

    override fun fromJson(reader: JsonReader): PlayerRestrictionsRequest {
        var playerId: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the value read before it.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the loop, in missingProperty.
                0 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "PlayerID", reader)
                1 -> sessionToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionToken", "SessionToken", reader)
            }
        }
        reader.endObject()
        return PlayerRestrictionsRequest(
            playerId ?: throw Util.missingProperty("playerId", "PlayerID", reader),
            sessionToken ?: throw Util.missingProperty("sessionToken", "SessionToken", reader)
        )
    }

    /**
     * Requires a non-null request; both strings are written as they stand, in the order PlayerID,
     * SessionToken.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRestrictionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlayerID")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("SessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }
}
