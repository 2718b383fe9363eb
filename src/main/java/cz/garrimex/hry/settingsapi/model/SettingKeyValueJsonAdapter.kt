/*
 * Converts SettingKeyValue to and from a JSON object whose "key" and "value" fields both pass
 * through a single nullable String adapter. fromJson matches each name against a precomputed
 * Options table and ignores unknown names. Absent fields stay null, so {} yields
 * SettingKeyValue(null, null).
 */
package cz.garrimex.hry.settingsapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingKeyValueJsonAdapter(moshi: Moshi) : JsonAdapter<SettingKeyValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): SettingKeyValue {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, 0 for key and 1 for value, or -1 for any
      // other name.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingKeyValue(
        key = key,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingKeyValue?) {
    if (value_ == null) {
      // Null is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for "SettingKeyValue",
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingKeyValue").append(')')
  }
}
