/*
 * Converts PlayerResponse to and from a JSON object, one key per property. fromJson matches each
 * key against options and passes the value to the adapter for that type, and toJson writes the
 * four keys back in a fixed order. The value adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PlayerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerResponse>() {
  /**
   * Order matters: selectName returns the index of the matching name, so "rank" is 3 and must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logedPlayer", "name", "points",
      "rank")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "loggedPlayer")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "points")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "rank")

  override fun fromJson(reader: JsonReader): PlayerResponse {
    var loggedPlayer: Boolean? = null
    var name: String? = null
    var points: BigDecimal? = null
    var rank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and a missing key leaves its
      // property null.
      when (reader.selectName(options)) {
        0 -> loggedPlayer = booleanAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> points = bigDecimalAdapter.fromJson(reader)
        3 -> rank = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader ends up after this object.
    reader.endObject()
    return PlayerResponse(
        loggedPlayer = loggedPlayer,
        name = name,
        points = points,
        rank = rank
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logedPlayer")
    booleanAdapter.toJson(writer, value.loggedPlayer)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("points")
    bigDecimalAdapter.toJson(writer, value.points)
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlayerResponse").append(')') }
}
