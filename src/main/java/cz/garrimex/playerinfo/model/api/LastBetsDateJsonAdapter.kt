/*
 * Converts a LastBetsDate to and from a JSON object with four optional dates named "hry",
 * "kurzovesazky", "losy" and "loterie". Reading walks the object's names, matches each against a
 * prebuilt options table and hands every value to one shared LocalDate adapter taken from the
 * Moshi instance. Writing emits all four names in a fixed order through that same adapter.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate

class LastBetsDateJsonAdapter(moshi: Moshi) : JsonAdapter<LastBetsDate>() {
    /**
     * The position of each name here must match its branch in fromJson, because selectName returns
     * the index: "losy" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hry", "kurzovesazky", "losy", "loterie")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "hry")

    override fun fromJson(reader: JsonReader): LastBetsDate {
        // A name missing from the JSON leaves its field null, so an empty object {} gives a
        // LastBetsDate with all four dates null.
        var hry: LocalDate? = null
        var kurzovesazky: LocalDate? = null
        var losy: LocalDate? = null
        var loterie: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name appears twice, the later value overwrites the earlier one.
                0 -> hry = nullableLocalDateAdapter.fromJson(reader)
                1 -> kurzovesazky = nullableLocalDateAdapter.fromJson(reader)
                2 -> losy = nullableLocalDateAdapter.fromJson(reader)
                3 -> loterie = nullableLocalDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LastBetsDate(
            hry,
            kurzovesazky,
            losy,
            loterie
        )
    }

    override fun toJson(writer: JsonWriter, value_: LastBetsDate?) {
        if (value_ == null) {
            // Only a null LastBetsDate is rejected here; null dates inside it are still passed to
            // the date adapter.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("hry")
        nullableLocalDateAdapter.toJson(writer, value_.hry)
        writer.name("kurzovesazky")
        nullableLocalDateAdapter.toJson(writer, value_.kurzovesazky)
        writer.name("losy")
        nullableLocalDateAdapter.toJson(writer, value_.losy)
        writer.name("loterie")
        nullableLocalDateAdapter.toJson(writer, value_.loterie)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LastBetsDate" + ")"
    }
}
