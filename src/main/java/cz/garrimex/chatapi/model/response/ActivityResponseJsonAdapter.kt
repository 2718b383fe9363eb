/*
 * Maps the seven JSON keys of one chat activity to ActivityResponse and back, with one adapter per
 * field built once from the Moshi instance. fromJson reads the keys in any order into nullable
 * locals and skips unknown keys. Once the object closes, it throws for any required field that
 * never appeared. toJson writes all seven keys in one fixed order, so neither the input key order
 * nor unknown keys survive a round trip.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

/**
 * Reads and writes one ActivityResponse object. Only "User" may be null or missing.
 */
class ActivityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityResponse>() {
  /**
   * The capacity 38 equals the length of the result, "GeneratedJsonAdapter(ActivityResponse)": 21
   * + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActivityResponse").append(')')
  }

  /**
   * Order must match the branches in fromJson.
   */
  private val options: JsonReader.Options =
  JsonReader.Options.of("Id", "Message", "TimeStamp", "Type", "User", "UserType", "Gender")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "timeStamp")

  private val activityTypeAdapter: JsonAdapter<ActivityType> =
      moshi.adapter(ActivityType::class.java, emptySet(), "type")

  /**
   * The same String adapter type as message uses, but typed String? so that a null it returns is
   * stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "user")

  private val userTypeAdapter: JsonAdapter<UserType> =
      moshi.adapter(UserType::class.java, emptySet(), "userType")

  private val genderAdapter: JsonAdapter<Gender> =
      moshi.adapter(Gender::class.java, emptySet(), "gender")

  public override fun fromJson(reader: JsonReader): ActivityResponse {
      // A null local means the key has not been seen yet. For user, a JSON null and a missing key
      // end up the same.
      var id: Int? = null
      var message: String? = null
      var timeStamp: Long? = null
      var type: ActivityType? = null
      var user: String? = null
      var userType: UserType? = null
      var gender: Gender? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // Every required key rejects an explicit JSON null at once through unexpectedNull, which
          // names both the Kotlin property and the JSON key.
          0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "Message", reader)
          2 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
              "TimeStamp", reader)
          3 -> type = activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "Type", reader)
          4 -> user = nullableStringAdapter.fromJson(reader)
          5 -> userType = userTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "UserType", reader)
          6 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "Gender", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // The closing brace is consumed before the missing-field checks run. For {"Id":1}, the loop
      // ends normally and the constructor call then throws missingProperty for message, the first
      // absent required field in argument order.
      reader.endObject()
      return ActivityResponse(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          message = message ?: throw Util.missingProperty("message", "Message", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "TimeStamp", reader),
          type = type ?: throw Util.missingProperty("type", "Type", reader),
          user = user,
          userType = userType ?: throw Util.missingProperty("userType", "UserType", reader),
          gender = gender ?: throw Util.missingProperty("gender", "Gender", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value: ActivityResponse?) {
      // Null is rejected; a caller that must write null wraps this adapter with nullSafe().
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in a fixed order that matches the options list, whatever order the object
      // was read in.
      writer.beginObject()
      writer.name("Id")
      intAdapter.toJson(writer, value.id)
      writer.name("Message")
      stringAdapter.toJson(writer, value.message)
      writer.name("TimeStamp")
      longAdapter.toJson(writer, value.timeStamp)
      writer.name("Type")
      activityTypeAdapter.toJson(writer, value.type)
      writer.name("User")
      // user is written even when null. Whether "User":null appears in the output depends on the
      // writer's serializeNulls setting.
      nullableStringAdapter.toJson(writer, value.user)
      writer.name("UserType")
      userTypeAdapter.toJson(writer, value.userType)
      writer.name("Gender")
      genderAdapter.toJson(writer, value.gender)
      writer.endObject()
  }
}
