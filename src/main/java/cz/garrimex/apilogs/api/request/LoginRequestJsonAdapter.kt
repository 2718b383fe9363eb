/*
 * Converts LoginRequest to and from a JSON object with the keys UserName and Password, using one
 * nullable string adapter for both fields. Reading matches each name against the options table by
 * index, skips unknown names, and leaves any absent field null, so no input key is required.
 * Writing emits both names in a fixed order.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {

  /**
   * The indices 0 and 1 checked in fromJson follow the order of these names, so reordering them
   * would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "UserName",
      "Password")

  /**
   * Shared by userName and password because both are String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  /**
   * The capacity 34 is the exact length of the result: 21 for the prefix, 12 for LoginRequest and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("LoginRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): LoginRequest {
    reader.beginObject()
    var userName: String? = null
    var password: String? = null
    while (reader.hasNext()) {
      // For a duplicate key, the last value read wins.
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader)
        1 -> password = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest(
        userName = userName,
        password = password
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
