/*
 * Reads and writes SessionResponse as a JSON object with keys ChatHash, Id and Status, handing
 * each value to a Moshi adapter obtained once at construction. fromJson walks the object, stores
 * each matched value in a nullable local and skips unknown keys. Only after endObject does it
 * check that all three were seen. toJson requires a non-null value and writes the three keys in a
 * fixed order.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ChatStatus

class SessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionResponse>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')')
  }

  /**
   * The index order ChatHash=0, Id=1, Status=2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options =
  JsonReader.Options.of("ChatHash", "Id", "Status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val chatStatusAdapter: JsonAdapter<ChatStatus> = moshi.adapter(ChatStatus::class.java,
      emptySet(), "status")

  public override fun fromJson(reader: JsonReader): SessionResponse {
      var hash: String? = null
      // Nullable locals tell "never seen" apart from a real value: an object with only ChatHash
      // and Status leaves value_ null, and the Id check in the constructor call throws
      // missingProperty.
      var value_: Int? = null
      var status: ChatStatus? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "ChatHash",
              reader)
          1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          2 -> status = chatStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "Status", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return SessionResponse(
          hash = hash ?: throw Util.missingProperty("hash", "ChatHash", reader),
          id = value_ ?: throw Util.missingProperty("id", "Id", reader),
          status = status ?: throw Util.missingProperty("status", "Status", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value: SessionResponse?) {
      // Null is rejected rather than written as JSON null; callers that need null handling wrap
      // the adapter with nullSafe().
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ChatHash")
      stringAdapter.toJson(writer, value.hash)
      writer.name("Id")
      intAdapter.toJson(writer, value.id)
      writer.name("Status")
      chatStatusAdapter.toJson(writer, value.status)
      writer.endObject()
  }
}
