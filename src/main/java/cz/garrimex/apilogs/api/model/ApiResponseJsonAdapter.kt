/*
 * Reads and writes ApiResponse as a JSON object with a required Code integer and an optional Body
 * string. Keys may come in any order, and unknown keys are skipped. The object is built only after
 * it closes.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonErrors

class ApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Code", "Body")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "body")

    override fun toString(): String {
        // The capacity of 33 matches the output length: 21 + 11 + 1.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiResponse {
        var code: Int? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Code throws unexpectedNull at once, while an absent Code throws
                // missingProperty after the object ends.
                0 -> code = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "code", "Code", reader
                )
                // Body accepts null, and a repeated Body key keeps the last value.
                1 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the unknown name and its value moves the reader to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponse(
            code = code ?: throw JsonErrors.missingProperty("code", "Code", reader),
            body = body
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, in the fixed order Code then Body.
        writer.beginObject()
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("Body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
