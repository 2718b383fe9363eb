/*
 * Converts between JSON objects and RecentWinsWinnerDto with Moshi. fromJson matches each key
 * against options, decodes the value with that field's adapter, and builds the object only once
 * the whole JSON object has been read. toJson writes the three keys in a fixed order. The JSON key
 * "game" fills the gameId property, so error messages name both.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RecentWinsWinnerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentWinsWinnerDto>() {

  /**
   * Indexes here must match the when branches in fromJson: 0 is amount, 1 is game and 2 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "game", "name")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val gameIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "gameId")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 41 equals the length of the text built: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RecentWinsWinnerDto").append(')') }

  override fun fromJson(reader: JsonReader): RecentWinsWinnerDto {
    var amount: Double? = null
    var gameId: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here. A repeated key overwrites the earlier value.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game", reader)
        2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys can arrive in any order, so a missing key is reported only here, after endObject.
    return RecentWinsWinnerDto(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecentWinsWinnerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("game")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
