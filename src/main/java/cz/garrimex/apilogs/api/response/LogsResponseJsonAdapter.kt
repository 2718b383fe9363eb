/*
 * Converts LogsResponse to and from a JSON object holding a single required numeric crashLogId.
 * Unknown keys are skipped, a null value throws while reading, and a missing key throws after the
 * object closes. Writing emits only crashLogId.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "crashLogId")

  /**
   * In Kotlin, Long::class.java is the primitive long class, so the lookup gets Moshi's built-in
   * long adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "crashLogId")

  /**
   * The capacity 34 is 21 for the prefix, 12 for LogsResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("LogsResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): LogsResponse {
    reader.beginObject()
    var crashLogId: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that longAdapter cannot read as a long fails inside the adapter before this null
        // check is reached.
        0 -> crashLogId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crashLogId",
            "crashLogId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no crashLogId, such as {}, reaches this point with crashLogId still null and
    // throws missingProperty.
    return LogsResponse(
        crashLogId = crashLogId ?: throw Util.missingProperty("crashLogId", "crashLogId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crashLogId")
    longAdapter.toJson(writer, value_.crashLogId)
    writer.endObject()
  }
}
