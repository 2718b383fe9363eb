/*
 * Reads and writes InfoMessageResponse as a JSON object with the keys inAppMessage and overlay.
 * The value under each key goes to the adapter that Moshi supplies for that message type. fromJson
 * starts both fields at null, fills only the keys it finds and skips the rest. Unlike the message
 * adapters, this adapter never fails on a missing key.
 */
package cz.garrimex.hry.info.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InfoMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoMessageResponse>() {
  /**
   * Key order sets the indices: inAppMessage is 0 and overlay is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inAppMessage", "overlay")

  private val softInfoMessageAdapter: JsonAdapter<SoftInfoMessage?> =
      moshi.adapter(SoftInfoMessage::class.java, emptySet(), "softInfoMessage")

  private val cyveDexMessageAdapter: JsonAdapter<CyveDexMessage?> =
      moshi.adapter(CyveDexMessage::class.java, emptySet(), "cyveDexMessage")

  public override fun fromJson(reader: JsonReader): InfoMessageResponse {
    var softInfoMessage: SoftInfoMessage? = null
    var cyveDexMessage: CyveDexMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> softInfoMessage = softInfoMessageAdapter.fromJson(reader)
        1 -> cyveDexMessage = cyveDexMessageAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return InfoMessageResponse(
      softInfoMessage = softInfoMessage,
      cyveDexMessage = cyveDexMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inAppMessage")
    softInfoMessageAdapter.toJson(writer, value_.softInfoMessage)
    writer.name("overlay")
    // Both keys are written on every call, even when a message is null.
    cyveDexMessageAdapter.toJson(writer, value_.cyveDexMessage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InfoMessageResponse").append(')')
    }
}
