/*
 * Converts EGaming jackpot level objects between JSON and EGamingJackpot with Moshi, pairing one
 * delegate adapter with each JSON key. fromJson walks the object's keys once, matches each against
 * options by index and hands its value to the matching delegate. toJson writes both keys in a
 * fixed order. A missing or null currentValue throws, while name may stay null.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.jackpot2.JackpotTier

class EGamingJackpotJsonAdapter(moshi: Moshi) : JsonAdapter<EGamingJackpot>() {
    /**
     * The order of these names fixes the indices selectName returns below: 0 is currentValue and 1
     * is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentValue", "name")

    private val currentValueAdapter: JsonAdapter<List<EGamingCurrentValue>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EGamingCurrentValue::class.java),
            emptySet(), "currentValue"
        )

    private val nameAdapter: JsonAdapter<JackpotTier> = moshi.adapter(JackpotTier::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(${"EGamingJackpot"})"

    /**
     * A repeated key overwrites the earlier value, and unknown keys are skipped, so extra fields
     * in the payload do not fail parsing.
     */
    override fun fromJson(reader: JsonReader): EGamingJackpot {
        var currentValue: List<EGamingCurrentValue>? = null
        var name: JackpotTier? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    currentValue = currentValueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentValue", "currentValue", reader)
                // No null check here: an explicit JSON null, or any null the tier adapter returns,
                // leaves name null in the result.
                1 ->
                    name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EGamingJackpot(
            currentValue = currentValue
                ?: throw Util.missingProperty("currentValue", "currentValue", reader),
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: EGamingJackpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentValue")
        currentValueAdapter.toJson(writer, value_.currentValue)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
