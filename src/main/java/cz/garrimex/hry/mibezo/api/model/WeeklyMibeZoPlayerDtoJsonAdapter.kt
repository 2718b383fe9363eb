/*
 * Maps WeeklyMibeZoPlayerDto to and from a JSON object with the capitalized keys PlayerId,
 * PlayerName and Win. fromJson gathers the three values in any order and checks the required ones
 * at the end. toJson writes them back in the same order as options.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WeeklyMibeZoPlayerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeeklyMibeZoPlayerDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("PlayerId", "PlayerName", "Win")

  private val playerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerId")

  /**
   * The type is nullable because PlayerName, unlike the other two keys, may carry a JSON null.
   */
  private val playerNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "playerName")

  private val winAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "win")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WeeklyMibeZoPlayerDto").append(')') }

  override fun fromJson(reader: JsonReader): WeeklyMibeZoPlayerDto {
    var playerId: String? = null
    var playerName: String? = null
    var win: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playerId = playerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "PlayerId",
            reader)
        // There is no null check, so a JSON null leaves playerName null, the same as when the key
        // is absent.
        1 -> playerName = playerNameAdapter.fromJson(reader)
        2 -> win = winAdapter.fromJson(reader) ?: throw Util.unexpectedNull("win", "Win", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"PlayerId":"p1","Win":2.5} yields a null playerName, while leaving out Win throws
    // a missing-property error for Win.
    return WeeklyMibeZoPlayerDto(
        playerId = playerId ?: throw Util.missingProperty("playerId", "PlayerId", reader),
        playerName = playerName,
        win = win ?: throw Util.missingProperty("win", "Win", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeeklyMibeZoPlayerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PlayerId")
    playerIdAdapter.toJson(writer, value_.playerId)
    writer.name("PlayerName")
    // A null playerName is passed on to the nullable adapter instead of being rejected.
    playerNameAdapter.toJson(writer, value_.playerName)
    writer.name("Win")
    winAdapter.toJson(writer, value_.win)
    writer.endObject()
  }
}
