/*
 * Converts SignalrJwtTokenRequest to and from a JSON object with the string fields "id" and
 * "sessionToken". Reading walks the object's keys, matches each against a prebuilt options list by
 * index, decodes the value with one shared String adapter and skips unknown keys. Both fields must
 * end up present and non-null. Writing emits the two keys in a fixed order.
 */
package cz.garrimex.signalr.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignalrJwtTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignalrJwtTokenRequest>() {
    /**
     * Order matters: selectName returns 0 for "id" and 1 for "sessionToken", which are the branch
     * numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "sessionToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "playerId")

    public override fun fromJson(reader: JsonReader): SignalrJwtTokenRequest {
        var playerId: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null fails at once here, while a key that never appears is caught only
                // after the loop.
                0 -> playerId =
                        this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playerId", "id", reader)

                1 -> sessionToken =
                        this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"p1"} is read without error up to here, then throws missingProperty for
        // sessionToken.
        return SignalrJwtTokenRequest(
            playerId = playerId ?: throw Util.missingProperty("playerId", "id", reader),
            sessionToken = sessionToken ?: throw
                    Util.missingProperty("sessionToken", "sessionToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SignalrJwtTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.playerId)
        writer.name("sessionToken")
        this.stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the result: 21 + 22 + 1 characters.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SignalrJwtTokenRequest").append(')')
    }
}
