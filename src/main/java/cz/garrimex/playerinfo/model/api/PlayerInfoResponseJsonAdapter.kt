/*
 * Reads and writes the envelope object whose data key holds a PlayerInfo, passing the nested
 * object to the PlayerInfo adapter obtained from Moshi. fromJson skips every other key and
 * requires data to be both present and non-null, raising a different error for each case. toJson
 * writes only the data key.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val playerInfoAdapter: JsonAdapter<PlayerInfo> =
      moshi.adapter(PlayerInfo::class.java, emptySet(), "content")

  /**
   * Capacity 40 equals the length of GeneratedJsonAdapter(PlayerInfoResponse): 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PlayerInfoResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerInfoResponse {
    var content: PlayerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          content = this.playerInfoAdapter.fromJson(reader)
          if (content == null) {
            // The error names both the Kotlin property, content, and its JSON key, data.
            throw Util.unexpectedNull("content", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (content == null) {
      throw Util.missingProperty("content", "data", reader)
    }
    return PlayerInfoResponse(
      content = content,
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.playerInfoAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
