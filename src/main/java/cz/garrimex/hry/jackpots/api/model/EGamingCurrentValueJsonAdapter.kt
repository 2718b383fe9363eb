/*
 * Reads and writes EGamingCurrentValue as a JSON object with one required key, amount. fromJson
 * loops over all keys, keeps the amount when it is seen and skips the rest. Only after endObject
 * does it check that an amount was found.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class EGamingCurrentValueJsonAdapter(moshi: Moshi) : JsonAdapter<EGamingCurrentValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  override fun fromJson(reader: JsonReader): EGamingCurrentValue {
    reader.beginObject()
    var amount: BigDecimal? = null
    while (reader.hasNext()) {
      // With one option, selectName yields 0 for amount and -1 for everything else.
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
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
    // An object like {} or one with only other keys ends here with missingProperty for amount.
    return EGamingCurrentValue(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EGamingCurrentValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 for EGamingCurrentValue + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EGamingCurrentValue").append(')') }
}
