/*
 * Converts BonusResponse to and from a JSON object through Moshi. fromJson reads keys in any
 * order, matches them to options by index, keeps the last value of a repeated key and skips
 * unknown keys. After the object ends, it requires id, isActive and name, and lets imageUrl and
 * link stay null. toJson writes the five keys in options order.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BonusResponse>() {
  /**
   * Each name's position in this list is its branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "isActive",
      "link", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Serves both imageUrl and link, the two properties that accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * A JSON null for isActive fails in fromJson rather than defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): BonusResponse {
    var id: Int? = null
    var imageUrl: String? = null
    var isActive: Boolean? = null
    var link: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "isActive", reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unknown name, so skipName runs before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"name":"X","isActive":true} builds a BonusResponse with null imageUrl
    // and link, while dropping isActive makes missingProperty throw.
    return BonusResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        link = link,
        name = name ?: throw Util.missingProperty("name", "name", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: BonusResponse?) {
    // A null input throws here; wrap the adapter with nullSafe() to write JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 characters of prefix, 13 for BonusResponse and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BonusResponse").append(')') }
}
