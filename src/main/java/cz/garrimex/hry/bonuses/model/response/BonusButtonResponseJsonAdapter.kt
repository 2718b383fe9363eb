/*
 * Reads and writes BonusButtonResponse as a JSON object with two string fields, link and text,
 * both required and non-null. fromJson matches each name against a prebuilt Options table, fills
 * local variables, and builds the object only after the whole object is consumed. toJson writes
 * the two fields in fixed order.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusButtonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BonusButtonResponse>() {
  /**
   * Indices follow this order: selectName returns 0 for link, 1 for text and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "text")

  /**
   * One String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BonusButtonResponse").append(')') }

  override fun fromJson(reader: JsonReader): BonusButtonResponse {
    var link: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here and names the field, instead of leaving it null.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object is only detected here, after endObject, and throws
    // missingProperty.
    return BonusButtonResponse(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BonusButtonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written as link, then text.
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
