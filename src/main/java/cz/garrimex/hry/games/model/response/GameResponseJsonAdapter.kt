/*
 * Converts a game's JSON object to GameResponse and back. fromJson gathers each known key into a
 * local variable and skips unknown keys. Only after the object is closed does it check that id,
 * name, orientation and codeName were present before building the result; the optional fields stay
 * null when absent. toJson writes all nine keys in a fixed order under their wire names, reusing
 * the same per-type adapters.
 */
package cz.garrimex.hry.games.model.response

import app.utils.VerticalBias
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.hry.games.model.enums.GameOrientation
import com.squareup.moshi.internal.Util

class GameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameResponse>() {
  /**
   * The position of each name is the index selectName returns, so the when branches below must
   * stay in this exact order; index 6 is "jackpotLogo", which feeds jackpotUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "name",
      "orientation", "imageShift", "codeName", "jackpotLogo", "splitscreenBackground",
      "splitscreenGames")

  /**
   * Uses the primitive int type because id is required; nulls are caught by the explicit checks in
   * fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by every nullable string: imageUrl, jackpotUrl and splitScreenBackground.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Shared by the two required strings, name and codeName; their null checks live in fromJson, not
   * in the adapter.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val orientationAdapter: JsonAdapter<GameOrientation> =
      moshi.adapter(GameOrientation::class.java, emptySet(), "orientation")

  private val imageShiftAdapter: JsonAdapter<VerticalBias?> =
      moshi.adapter(VerticalBias::class.java, emptySet(), "imageShift")

  private val splitScreenGamesAdapter: JsonAdapter<List<SplitScreenGameResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SplitScreenGameResponse::class.java),
      emptySet(), "splitScreenGames")

  public override fun fromJson(reader: JsonReader): GameResponse {
    var id: Int? = null
    var imageUrl: String? = null
    var name: String? = null
    var orientation: GameOrientation? = null
    var imageShift: VerticalBias? = null
    var codeName: String? = null
    var jackpotUrl: String? = null
    var splitScreenBackground: String? = null
    var splitScreenGames: List<SplitScreenGameResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null on a required key throws unexpectedNull at once, while nullable keys
      // accept it; if a key appears twice, the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = imageUrlAdapter.fromJson(reader)
        2 -> name = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> orientation = orientationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orientation", "orientation", reader)
        4 -> imageShift = imageShiftAdapter.fromJson(reader)
        5 -> codeName = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("codeName", "codeName", reader)
        6 -> jackpotUrl = imageUrlAdapter.fromJson(reader)
        7 -> splitScreenBackground = imageUrlAdapter.fromJson(reader)
        8 -> splitScreenGames = splitScreenGamesAdapter.fromJson(reader)
      }
    }
    // Missing required keys are only detected here, after endObject, so a JSON object without
    // "codeName" fails with missingProperty rather than during the loop.
    reader.endObject()
    return GameResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        orientation = orientation
            ?: throw Util.missingProperty("orientation", "orientation", reader),
        imageShift = imageShift,
        codeName = codeName ?: throw Util.missingProperty("codeName", "codeName", reader),
        jackpotUrl = jackpotUrl,
        splitScreenBackground = splitScreenBackground,
        splitScreenGames = splitScreenGames
    )
  }

  /**
   * Rejects a null GameResponse itself, but nullable properties are still handed to their
   * adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: GameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value_.orientation)
    writer.name("imageShift")
    imageShiftAdapter.toJson(writer, value_.imageShift)
    writer.name("codeName")
    nameAdapter.toJson(writer, value_.codeName)
    writer.name("jackpotLogo")
    imageUrlAdapter.toJson(writer, value_.jackpotUrl)
    writer.name("splitscreenBackground")
    imageUrlAdapter.toJson(writer, value_.splitScreenBackground)
    writer.name("splitscreenGames")
    splitScreenGamesAdapter.toJson(writer, value_.splitScreenGames)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GameResponse").append(')') }
}
