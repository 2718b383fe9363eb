/*
 * Converts the player data object to and from JSON, reading bonuses as a list of arbitrary values
 * and player_id as a string. fromJson collects both fields in any order and skips unknown keys. It
 * builds the object only after endObject. toJson always writes bonuses first, then player_id.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VeldaViaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VeldaViaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonuses", "player_id")

  /**
   * Because the element type is Any, bonus entries come back as Moshi's generic values, such as
   * maps, lists, strings, doubles or booleans.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "bonuses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerId")

  override fun fromJson(reader: JsonReader): VeldaViaData {
    var bonuses: List<Any>? = null
    var playerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bonuses = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses",
            "bonuses", reader)

        1 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId",
            "player_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaults here, so a missing key throws and the error names both the Kotlin
    // property and the JSON key, for example playerId and player_id.
    return VeldaViaData(
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        playerId = playerId ?: throw Util.missingProperty("playerId", "player_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VeldaViaData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonuses")
    listOfAnyAdapter.toJson(writer, `value`.bonuses)
    writer.name("player_id")
    stringAdapter.toJson(writer, `value`.playerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VeldaViaData").append(')')
    }
}
