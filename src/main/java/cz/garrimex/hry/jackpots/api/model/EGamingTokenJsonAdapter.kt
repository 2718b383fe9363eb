/*
 * Maps EGamingToken to and from JSON, translating the access_token key to the accessToken property
 * in both directions. fromJson scans the object once, skips unknown keys and rejects a null or
 * absent token.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EGamingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<EGamingToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    /**
     * The name passed here is the Kotlin property name, used in error messages, while options
     * holds the JSON key.
     */
    private val accessTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(${"EGamingToken"})"

    override fun fromJson(reader: JsonReader): EGamingToken {
        var accessToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the property name and then the JSON key, so the error
                // message shows both.
                0 ->
                    accessToken = accessTokenAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("accessToken", "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EGamingToken(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                "access_token", reader)
        )
    }

    /**
     * The key written is access_token, the same one fromJson reads, so written output can be read
     * back.
     */
    override fun toJson(writer: JsonWriter, value_: EGamingToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        accessTokenAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
