/*
 * Converts GetBonusStepResponse to and from a two-key JSON object through Moshi, using one String
 * adapter for both keys. fromJson skips unknown keys, keeps the last value of a repeated key, and
 * fails if either key is null or absent. toJson writes imageUrl, then text.
 */
package cz.garrimex.hry.bonuses.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBonusStepResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetBonusStepResponse>() {
  /**
   * Index 0 is imageUrl and index 1 is text, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun fromJson(reader: JsonReader): GetBonusStepResponse {
    var imageUrl: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves the unmatched name in place, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"a"} the loop succeeds, but imageUrl stays null, so missingProperty throws here.
    return GetBonusStepResponse(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: GetBonusStepResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 characters of prefix, 20 for GetBonusStepResponse and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetBonusStepResponse").append(')') }
}
