/*
 * Converts SsoResponse to and from JSON with Moshi's streaming reader and writer. The constructor
 * gets one delegate adapter per field type from Moshi. fromJson reads the object once, matching
 * each key against the options table, and then builds the response. toJson writes the three keys
 * in a fixed order. No key is required, so the empty object {} yields a response with all three
 * fields null.
 */
package cz.garrimex.lansaro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

class SsoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoResponse>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match; reordering keys without renumbering the branches puts values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ErrorCode",
            "ErrorMessage",
            "ErrorAdditionalInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> = moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    /**
     * The capacity 33 is the exact length of the result: 21 characters of prefix, 11 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SsoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SsoResponse {
        // Keys absent from the JSON leave these null, and a repeated key overwrites the earlier
        // value, so the last one wins.
        var errorCode: Int? = null
        var errorMessage: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from options gives -1, and both the key and its whole value, nested
            // objects included, are skipped.
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoResponse(
                errorCode = errorCode,
                errorMessage = errorMessage,
                errorAdditionalInfo = errorAdditionalInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name goes to the writer even when its value is null.
        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value.errorCode)

        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value.errorAdditionalInfo)

        writer.endObject()
    }
}
