/*
 * Reads and writes KajotJackpot JSON with Moshi, routing ToValue through the BigDecimal adapter
 * and Name through the JackpotTier adapter. fromJson fills both fields in one pass over the keys
 * and builds the object after endObject. toJson writes them back under the same capitalized keys.
 * Unlike in the EGaming jackpot, both fields here are required.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.jackpot2.JackpotTier
import java.math.BigDecimal

class KajotJackpotJsonAdapter(moshi: Moshi) : JsonAdapter<KajotJackpot>() {
    /**
     * Keys are matched exactly, so toValue or name in lower case fall through to the skip branch
     * and then fail as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ToValue", "Name")

    private val newValueAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "newValue")

    private val typeAdapter: JsonAdapter<JackpotTier> = moshi.adapter(JackpotTier::class.java,
        emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"KajotJackpot"})"

    override fun fromJson(reader: JsonReader): KajotJackpot {
        var newValue: BigDecimal? = null
        var type: JackpotTier? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    newValue = newValueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("newValue", "ToValue", reader)
                // Any null the tier adapter returns throws here, unlike in EGamingJackpot, where
                // name may stay null.
                1 ->
                    type = typeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "Name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is built only after endObject, so a missing key is detected only once all
        // keys have been read.
        reader.endObject()
        return KajotJackpot(
            newValue = newValue ?: throw Util.missingProperty("newValue", "ToValue", reader),
            type = type ?: throw Util.missingProperty("type", "Name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KajotJackpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ToValue")
        newValueAdapter.toJson(writer, value_.newValue)
        writer.name("Name")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
