/*
 * Converts MyAccountButtonConfig to and from a JSON object with a single boolean key, display.
 * Reading walks the object's names, matches each against a prebuilt options list, and hands the
 * value to a boolean adapter taken from the supplied Moshi instance. The result is built only
 * after the whole object is consumed.
 */
package cz.garrimex.hry.user.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("deprecation")
class MyAccountButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MyAccountButtonConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "display")

  /**
   * A null display throws at once, while a missing key throws only after endObject, so
   * {"display":true,"x":1} yields true but {} fails.
   */
  override fun fromJson(reader: JsonReader): MyAccountButtonConfig {
    var display: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display",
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
    return MyAccountButtonConfig(
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyAccountButtonConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("MyAccountButtonConfig").append(')') }
}
