/*
 * Reads and writes AdellJackpot as a JSON object with the keys actualAmount and name. fromJson
 * walks the object once, matches each key against a fixed options table and stores its value in a
 * nullable local. It builds the model only after endObject, so a missing key fails only once the
 * whole object has been consumed. toJson writes both keys in a fixed order.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.jackpot2.JackpotTier
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class AdellJackpotJsonAdapter(moshi: Moshi) : JsonAdapter<AdellJackpot>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualAmount", "name")

  private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "newValue")

  private val typeAdapter: JsonAdapter<JackpotTier> = moshi.adapter(JackpotTier::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): AdellJackpot {
    reader.beginObject()
    var newValue: BigDecimal? = null
    var type: JackpotTier? = null
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for the two options entries and -1 for any other key; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          newValue = amountAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("newValue", "actualAmount", reader)
        }
        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that came with a JSON null has already thrown unexpectedNull; a key that never
    // appeared throws missingProperty here.
    return AdellJackpot(
        newValue = newValue ?: throw Util.missingProperty("newValue", "actualAmount", reader),
        type = type ?: throw Util.missingProperty("type", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdellJackpot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualAmount")
    amountAdapter.toJson(writer, value_.newValue)
    writer.name("name")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 characters for GeneratedJsonAdapter( plus 12 for
   * AdellJackpot plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdellJackpot").append(')') }
}
