/*
 * Reads and writes CustomerValueTier as a JSON object with four keys, one per vertical, each
 * holding a non-null string. Reading keeps each value in a local while scanning and builds the
 * tier only once the object is closed, so the input may list the keys in any order.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerValueTierJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerValueTier>() {
    /**
     * The order of these names fixes the indexes 0 to 3 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kurzovesazky", "hry", "losy", "loterie")

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kurzovesazky")

    override fun fromJson(reader: JsonReader): CustomerValueTier {
        var kurzovesazky: String? = null
        var hry: String? = null
        var losy: String? = null
        var loterie: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: an object holding only "hry" and "losy" reads both, then fails after
            // endObject at the first absent key in argument order, "kurzovesazky".
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys throws straight away, before the rest of
                // the object is read.
                0 -> kurzovesazky = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kurzovesazky", "kurzovesazky", reader)
                1 -> hry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hry", "hry", reader)
                2 -> losy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("losy", "losy", reader)
                3 -> loterie = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loterie", "loterie", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerValueTier(
            kurzovesazky ?: throw Util.missingProperty("kurzovesazky", "kurzovesazky", reader),
            hry ?: throw Util.missingProperty("hry", "hry", reader),
            losy ?: throw Util.missingProperty("losy", "losy", reader),
            loterie ?: throw Util.missingProperty("loterie", "loterie", reader)
        )
    }

    /**
     * Requires a non-null tier; the keys are always written in the order kurzovesazky, hry, losy,
     * loterie, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerValueTier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kurzovesazky")
        stringAdapter.toJson(writer, value_.kurzovesazky)
        writer.name("hry")
        stringAdapter.toJson(writer, value_.hry)
        writer.name("losy")
        stringAdapter.toJson(writer, value_.losy)
        writer.name("loterie")
        stringAdapter.toJson(writer, value_.loterie)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerValueTier)"
}
