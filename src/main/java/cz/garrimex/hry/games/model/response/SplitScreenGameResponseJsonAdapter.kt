/*
 * Reads and writes one split-screen entry. Both fields are nullable, so fromJson does not fail on
 * a missing or null key: it leaves that value null, skips unknown keys, and builds the result
 * after the object closes. toJson writes both keys every time.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SplitScreenGameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SplitScreenGameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "imageUrl")

  /**
   * Uses the boxed Integer type, unlike the primitive int used for required ids, so a JSON null
   * can come back as null.
   */
  private val gameIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "gameId")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun fromJson(reader: JsonReader): SplitScreenGameResponse {
    var gameId: Int? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameId = gameIdAdapter.fromJson(reader)
        1 -> imageUrl = imageUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SplitScreenGameResponse(
        gameId = gameId,
        imageUrl = imageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SplitScreenGameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SplitScreenGameResponse").append(')') }
}
