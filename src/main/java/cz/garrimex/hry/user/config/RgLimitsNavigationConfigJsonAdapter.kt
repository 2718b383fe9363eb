/*
 * Converts RgLimitsNavigationConfig to and from JSON, with the Kotlin property useNewSolution
 * stored under the key newSolution. Reading collects the single boolean through Moshi's boolean
 * adapter and ignores every other key. It builds the object only once the closing brace is
 * consumed, and writing emits exactly that one key.
 */
package cz.garrimex.hry.user.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("deprecation")
class RgLimitsNavigationConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RgLimitsNavigationConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newSolution")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useNewSolution")

  /**
   * {"newSolution":false} gives useNewSolution false. {"newSolution":null} throws an
   * unexpected-null error and {} throws a missing-property error, each naming both spellings.
   */
  override fun fromJson(reader: JsonReader): RgLimitsNavigationConfig {
    var useNewSolution: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          useNewSolution = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useNewSolution",
              "newSolution", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RgLimitsNavigationConfig(
        useNewSolution = useNewSolution ?: throw Util.missingProperty("useNewSolution", "newSolution",
            reader)
    )
  }

  /**
   * Output always uses the JSON spelling newSolution, so the written object can be read back by
   * fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: RgLimitsNavigationConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newSolution")
    booleanAdapter.toJson(writer, value_.useNewSolution)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("RgLimitsNavigationConfig").append(')') }
}
