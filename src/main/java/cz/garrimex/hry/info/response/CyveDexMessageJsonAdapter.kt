/*
 * Converts CyveDexMessage to and from a JSON object with one required string field, text. fromJson
 * scans the object and skips unknown keys. It fails when text is null or absent. toJson writes
 * text back under the same key.
 */
package cz.garrimex.hry.info.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CyveDexMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CyveDexMessage>() {
  /**
   * selectName returns 0 for text and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): CyveDexMessage {
    var text: String
    reader.beginObject()
    var text_ : String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text_ = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an object such as {"other":1} fails here, not inside the
    // loop.
    text = text_ ?: throw Util.missingProperty("text", "text", reader)
    return CyveDexMessage(
      text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CyveDexMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CyveDexMessage").append(')')
    }
}
