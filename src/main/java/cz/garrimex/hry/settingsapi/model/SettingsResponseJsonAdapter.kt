/*
 * Converts SettingsResponse to and from a JSON object with a single "settings" array. The list
 * adapter is requested for the parameterized type List<SettingKeyValue>, so Moshi converts each
 * element with the adapter it resolves for SettingKeyValue. Unknown fields are skipped, and a
 * missing "settings" leaves the list null.
 */
package cz.garrimex.hry.settingsapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val nullableListOfSettingKeyValueAdapter:
      JsonAdapter<List<SettingKeyValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SettingKeyValue::class.java),
      emptySet(), "settings")

  override fun fromJson(reader: JsonReader): SettingsResponse {
    var settings: List<SettingKeyValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only match, because options holds just "settings".
      when (reader.selectName(options)) {
        0 ->
          settings =
            nullableListOfSettingKeyValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsResponse(
        settings = settings
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
    // Null is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    nullableListOfSettingKeyValueAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 characters for "GeneratedJsonAdapter(", 16 for "SettingsResponse",
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SettingsResponse").append(')')
  }
}
