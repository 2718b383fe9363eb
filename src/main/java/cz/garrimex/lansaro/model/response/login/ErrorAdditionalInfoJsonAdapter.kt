/*
 * Reads and writes ErrorAdditionalInfo as JSON through Moshi. fromJson matches each key to its
 * index in options and keeps the last value seen for it, while toJson writes the three keys in a
 * fixed order. Every field is a nullable string, so no key is required, and an empty object yields
 * all nulls.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorAdditionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorAdditionalInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "MissingData",
        "OneTimePasswordMessageProvider",
        "PhoneNumber"
    )
    /**
     * One nullable String adapter serves all three fields; the name argument refers only to the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "missingData"
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ErrorAdditionalInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorAdditionalInfo {
        var missingData1: String? = null
        var otpMessageProvider1: String? = null
        var phoneNumber1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> missingData1 = this.nullableStringAdapter.fromJson(reader)
                1 -> otpMessageProvider1 = this.nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber1 = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are skipped along with their values; matching is exact,
                    // so a differently cased name lands here too.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorAdditionalInfo(
            missingData = missingData1,
            otpMessageProvider = otpMessageProvider1,
            phoneNumber = phoneNumber1
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorAdditionalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named; the writer's serializeNulls setting decides whether they
        // appear in the output.
        writer.beginObject()
        writer.name("MissingData")
        this.nullableStringAdapter.toJson(writer, value_.missingData)
        writer.name("OneTimePasswordMessageProvider")
        this.nullableStringAdapter.toJson(writer, value_.otpMessageProvider)
        writer.name("PhoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
