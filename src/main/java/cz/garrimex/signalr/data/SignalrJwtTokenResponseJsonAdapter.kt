/*
 * Converts SignalrJwtTokenResponse to and from a JSON object whose only field is the string
 * "token". fromJson scans every key, decodes a "token" value with the shared String adapter and
 * skips every other key. After the scan it requires that a token was seen. toJson writes that
 * single key.
 */
package cz.garrimex.signalr.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignalrJwtTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignalrJwtTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "jwtToken")

    public override fun fromJson(reader: JsonReader): SignalrJwtTokenResponse {
        var jwtToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null token value throws here. If the key appears twice, the later value
                // overwrites the earlier one.
                0 -> jwtToken =
                        this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jwtToken", "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves jwtToken null and throws
        // missingProperty.
        return SignalrJwtTokenResponse(
            jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "token", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SignalrJwtTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.jwtToken)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the output length: 21 + 23 + 1 characters.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignalrJwtTokenResponse").append(')')
    }
}
