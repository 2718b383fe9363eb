/*
 * Reads and writes WeeklyMibeZoDto. The nested "data" object goes to the WeeklyMibeZoDataDto
 * adapter and the "rowKey" string goes to a String adapter. Input like
 * {"rowKey":"k","data":{"data":[]}} is accepted with its keys in any order. Output always puts
 * data before rowKey.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WeeklyMibeZoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeeklyMibeZoDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "rowKey")

  private val dataAdapter: JsonAdapter<WeeklyMibeZoDataDto> =
      moshi.adapter(WeeklyMibeZoDataDto::class.java, emptySet(), "data")

  private val rowKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rowKey")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WeeklyMibeZoDto").append(')') }

  override fun fromJson(reader: JsonReader): WeeklyMibeZoDto {
    var data: WeeklyMibeZoDataDto? = null
    var rowKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages for this key name the property as data_, not data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> rowKey = rowKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowKey", "rowKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after endObject, so a missing key is reported once the whole
    // object is consumed, not where the key was expected.
    return WeeklyMibeZoDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        rowKey = rowKey ?: throw Util.missingProperty("rowKey", "rowKey", reader)
    )
  }

  /**
   * Writing needs a non-null value, and the message points to nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: WeeklyMibeZoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("rowKey")
    rowKeyAdapter.toJson(writer, value_.rowKey)
    writer.endObject()
  }
}
