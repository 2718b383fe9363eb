/*
 * Converts SoftInfoMessage to and from a JSON object whose string fields id and text are both
 * required. fromJson collects each field into a nullable local and skips unknown keys. It rejects
 * an explicit null at once, but a missing key only after the object ends. toJson always writes
 * both keys.
 */
package cz.garrimex.hry.info.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SoftInfoMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoftInfoMessage>() {
  /**
   * selectName returns 0 for id, 1 for text and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * One shared String adapter reads and writes both id and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SoftInfoMessage {
    var id: String
    var text: String
    reader.beginObject()
    var id_ : String? = null
    var text_ : String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
      }
    }
    reader.endObject()
    // Checked in field order, so an object missing both keys reports id.
    id = id_ ?: throw Util.missingProperty("id", "id", reader)
    text = text_ ?: throw Util.missingProperty("text", "text", reader)
    return SoftInfoMessage(
      id = id,
      text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoftInfoMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SoftInfoMessage").append(')')
    }
}
