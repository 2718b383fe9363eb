/*
 * Converts LogsRequest to and from a JSON object with five capitalized keys, handing each field to
 * a Moshi adapter for its type, including one for a parameterized list of ApiLog. Reading fills
 * nullable locals in any key order and fails at once on an explicit null for a required field. It
 * fails after the object closes if a required key never appeared. PlayerId is the only field that
 * may be absent or null, and writing emits all five keys in a fixed order.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrimex.apilogs.api.model.ApiLog
import cz.garrimex.apilogs.api.model.Reason

class LogsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogsRequest>() {

  /**
   * The positions here, 0 to 4, are the branch numbers in fromJson, so the list and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "OsVersion",
      "AppVersion",
      "PlayerId",
      "Reason",
      "Logs")

  /**
   * Serves the two required strings. Its result is still checked at each read because fromJson can
   * return null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osVersion")

  /**
   * Has the same String type as stringAdapter but is typed nullable, so a null PlayerId passes
   * through without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "playerId")

  private val reasonAdapter: JsonAdapter<Reason> = moshi.adapter(Reason::class.java, emptySet(),
      "reason")

  /**
   * Types.newParameterizedType builds List<ApiLog>, so Moshi resolves an element adapter for
   * ApiLog instead of reading entries as untyped values.
   */
  private val listOfApiLogAdapter: JsonAdapter<List<ApiLog>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiLog::class.java), emptySet(), "logs")

  /**
   * The capacity 33 is 21 for the prefix, 11 for LogsRequest and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("LogsRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): LogsRequest {
    reader.beginObject()
    var osVersion: String? = null
    var appVersion: String? = null
    var playerId: String? = null
    var reason: Reason? = null
    var logs: List<ApiLog>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, reporting both the Kotlin name and
        // the JSON name. A key that is simply absent is caught later by missingProperty.
        0 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "OsVersion", reader)
        1 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "AppVersion", reader)
        // Has no check, so a null PlayerId and a missing one both leave playerId null.
        2 -> playerId = nullableStringAdapter.fromJson(reader)
        3 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "Reason", reader)
        4 -> logs = listOfApiLogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logs",
            "Logs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with OsVersion, AppVersion and Reason but no Logs passes the loop and
    // then throws missingProperty for logs here.
    return LogsRequest(
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "OsVersion", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "AppVersion", reader),
        playerId = playerId,
        reason = reason ?: throw Util.missingProperty("reason", "Reason", reader),
        logs = logs ?: throw Util.missingProperty("logs", "Logs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OsVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("AppVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("PlayerId")
    nullableStringAdapter.toJson(writer, value_.playerId)
    writer.name("Reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("Logs")
    listOfApiLogAdapter.toJson(writer, value_.logs)
    writer.endObject()
  }
}
