/*
 * Converts RegistrationConfigResponse to and from a JSON object whose only key is open_in. The
 * value itself is read and written by whatever BrowserOpenMode adapter the supplied Moshi instance
 * resolves, so the string-to-mode mapping lives outside this class.
 */
package cz.garrimex.hry.user.config

import app.myaccount.BrowserOpenMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("deprecation")
class RegistrationConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("open_in")

  private val openInAdapter: JsonAdapter<BrowserOpenMode> = moshi.adapter(BrowserOpenMode::class.java, emptySet(),
      "openIn")

  /**
   * Keys other than open_in are skipped, and a repeated open_in keeps its last value. Errors name
   * both the property openIn and the JSON key open_in.
   */
  override fun fromJson(reader: JsonReader): RegistrationConfigResponse {
    var openIn: BrowserOpenMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          openIn = openInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openIn", "open_in",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key check, so an object without open_in fails only after
    // it has been fully read.
    reader.endObject()
    return RegistrationConfigResponse(
        openIn = openIn ?: throw Util.missingProperty("openIn", "open_in", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open_in")
    openInAdapter.toJson(writer, value_.openIn)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("RegistrationConfigResponse").append(')') }
}
