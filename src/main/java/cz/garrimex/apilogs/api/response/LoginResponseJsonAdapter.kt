/*
 * Converts LoginResponse to and from a JSON object with the keys user and token, both required
 * non-null strings read through one shared string adapter. Reading accepts the keys in any order
 * and skips any other key. An explicit null throws during the loop, and a missing key throws once
 * the object is closed. Writing emits user and then token.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "user",
      "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user")

  /**
   * The capacity 35 is 21 for the prefix, 13 for LoginResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("LoginResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): LoginResponse {
    reader.beginObject()
    var user: String? = null
    var token: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate keys are not rejected, so a second user entry overwrites the first.
        0 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so the whole object is consumed before a missing key
    // is reported.
    return LoginResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
