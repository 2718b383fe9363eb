/*
 * Moshi adapter for SecondaryGeolocationResponse. fromJson walks the object once and matches each
 * key against options. It passes the matching value to the primitive boolean adapter and skips
 * unknown keys. After the loop it builds the result only if the field was seen. toJson writes back
 * the same single key.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondaryGeolocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecondaryGeolocationResponse>() {
    /**
     * selectName returns 0 for isLocationButtonShown and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLocationButtonShown")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLocationButtonShown")

    override fun fromJson(reader: JsonReader): SecondaryGeolocationResponse {
        var isLocationButtonShown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, while a missing key is only caught after the loop.
                // If the key appears twice, the last value wins.
                0 -> isLocationButtonShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocationButtonShown",
                        "isLocationButtonShown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes any nested object or array under the unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If isLocationButtonShown never appeared, missingProperty throws with the reader's path.
        return SecondaryGeolocationResponse(
                isLocationButtonShown = isLocationButtonShown ?: throw Util.missingProperty("isLocationButtonShown",
                        "isLocationButtonShown", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecondaryGeolocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLocationButtonShown")
        booleanAdapter.toJson(writer, value_.isLocationButtonShown)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SecondaryGeolocationResponse").append(')')
    }
}
