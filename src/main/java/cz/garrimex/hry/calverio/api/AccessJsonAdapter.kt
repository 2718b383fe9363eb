/*
 * Reads and writes Access by hand with Moshi's streaming reader and writer, resolving the one key
 * by index through a prebuilt Options table and leaving the boolean itself to Moshi's Boolean
 * adapter. Unknown keys are skipped, a null value or a missing key raises a JsonDataException, and
 * writing a null Access throws.
 */
package cz.garrimex.hry.calverio.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AccessJsonAdapter(moshi: Moshi) : JsonAdapter<Access>() {
    private val options: JsonReader.Options = JsonReader.Options.of("denied")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "denied")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Access").append(')')
    }

    override fun fromJson(reader: JsonReader): Access {
        var denied: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "denied" and -1 for any other key, whose name and value are
            // both skipped so extra fields do not fail parsing.
            when (reader.selectName(this.options)) {
                0 -> denied = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("denied", "denied", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Access(denied = denied ?: throw Util.missingProperty("denied", "denied", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Access?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("denied")
        this.booleanAdapter.toJson(writer, value_.denied)
        writer.endObject()
    }
}
