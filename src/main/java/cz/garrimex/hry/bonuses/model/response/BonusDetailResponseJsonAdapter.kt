/*
 * Reads and writes BonusDetailResponse as a JSON object through Moshi. fromJson reads the object's
 * keys once and matches each against options by index. It stores each value in a nullable local
 * through the adapter for that value's type. After the object closes, it checks that every
 * required property was seen and builds the response. toJson writes the nine keys in the same
 * order as options, and the per-type adapters are shared by all properties of that type.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.hry.games.model.response.GameResponse

/**
 * The adapter lookups below run in the property initialisers, so they happen once, when this
 * adapter is constructed, and not on each read or write.
 */
class BonusDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BonusDetailResponse>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so reordering or inserting
   * a name means renumbering those branches; the key "button" fills the property bonusButton.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "description",
      "howToGetBonus", "id", "videoUrl", "name", "relatedGames", "textBonusTerms",
      "textBonusValid")

  /**
   * The third argument names the property for Moshi's error messages and does not change the JSON
   * key.
   */
  private val bonusButtonAdapter: JsonAdapter<BonusButtonResponse> =
      moshi.adapter(BonusButtonResponse::class.java, emptySet(), "bonusButton")

  /**
   * Shared by description, name and textBonusTerms; fromJson turns a null result from it into an
   * error, because all three are required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * A JSON null read through this adapter still fails in fromJson, because howToGetBonus is
   * required.
   */
  private val nullableListOfGetBonusStepAdapter:
      JsonAdapter<List<GetBonusStepResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GetBonusStepResponse::class.java),
      emptySet(), "howToGetBonus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Same String type as stringAdapter, but used only for videoUrl, the one property whose null is
   * accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoUrl")

  private val listOfGameAdapter: JsonAdapter<List<GameResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GameResponse::class.java),
      emptySet(), "relatedGames")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "textBonusValid")

  /**
   * Keys may come in any order, and a repeated key keeps its last value, so {"id":1,"id":2} leaves
   * id as 2. A present key with a null value fails at once with unexpectedNull. An absent required
   * key fails only after the object ends, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): BonusDetailResponse {
    // After the loop, null in these locals means the key was never seen; the non-null property
    // types are checked only when the result is built.
    var bonusButton: BonusButtonResponse? = null
    var description: String? = null
    var howToGetBonus: List<GetBonusStepResponse>? = null
    var id: Int? = null
    var videoUrl: String? = null
    var name: String? = null
    var relatedGames: List<GameResponse>? = null
    var textBonusTerms: String? = null
    var textBonusValid: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // The error carries both the property name and the JSON key, here bonusButton and button.
        0 -> bonusButton = bonusButtonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bonusButton", "button", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> howToGetBonus = nullableListOfGetBonusStepAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("howToGetBonus", "howToGetBonus", reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> videoUrl = nullableStringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> relatedGames = listOfGameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("relatedGames", "relatedGames", reader)
        7 -> textBonusTerms = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textBonusTerms", "textBonusTerms", reader)
        8 -> textBonusValid = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textBonusValid", "textBonusValid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so it is skipped first; skipValue then
          // discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only videoUrl passes through unchecked and stays null when it is absent; every other
    // property throws if its key never appeared.
    return BonusDetailResponse(
        bonusButton = bonusButton ?: throw Util.missingProperty("bonusButton", "button", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        howToGetBonus = howToGetBonus ?: throw Util.missingProperty("howToGetBonus", "howToGetBonus",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        videoUrl = videoUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        relatedGames = relatedGames ?: throw Util.missingProperty("relatedGames", "relatedGames",
            reader),
        textBonusTerms = textBonusTerms ?: throw Util.missingProperty("textBonusTerms",
            "textBonusTerms", reader),
        textBonusValid = textBonusValid ?: throw Util.missingProperty("textBonusValid",
            "textBonusValid", reader)
      )
  }

  /**
   * Every property is written, including a null videoUrl; whether that null key appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: BonusDetailResponse?) {
    // A null value is rejected here; nullSafe() writes JSON null without calling this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    bonusButtonAdapter.toJson(writer, value.bonusButton)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("howToGetBonus")
    nullableListOfGetBonusStepAdapter.toJson(writer, value.howToGetBonus)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("relatedGames")
    listOfGameAdapter.toJson(writer, value.relatedGames)
    writer.name("textBonusTerms")
    stringAdapter.toJson(writer, value.textBonusTerms)
    writer.name("textBonusValid")
    listOfStringAdapter.toJson(writer, value.textBonusValid)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for BonusDetailResponse and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BonusDetailResponse").append(')') }
}
