/*
 * Converts the JSON object with "Activities" and "Session" keys to and from SessionDetailsResponse
 * using Moshi's streaming reader and writer. The two field adapters come from the Moshi instance
 * given at construction and read or write the nested values, so this class only matches names and
 * decides which fields may be null. Reading fills local variables while walking the object and
 * builds the result only after endObject; writing emits both names in a fixed order.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SessionDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionDetailsResponse>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SessionDetailsResponse").append(')')
  }

  /**
   * Positions here match the when branches in fromJson: 0 is Activities, 1 is Session, and
   * selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options =
  JsonReader.Options.of("Activities", "Session")

  private val nullableListOfActivityResponseAdapter: JsonAdapter<List<ActivityResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityResponse::class.java),
      emptySet(), "activityResponses")

  private val sessionResponseAdapter: JsonAdapter<SessionResponse> =
      moshi.adapter(SessionResponse::class.java, emptySet(), "sessionResponse")

  public override fun fromJson(reader: JsonReader): SessionDetailsResponse {
      // Both start null, and a repeated key overwrites the earlier value, so the last occurrence
      // wins.
      var activityResponses: List<ActivityResponse>? = null
      var sessionResponse: SessionResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> activityResponses = nullableListOfActivityResponseAdapter.fromJson(reader)
          1 -> sessionResponse = sessionResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sessionResponse", "Session", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // An absent Session key fails here with missingProperty, apart from an explicit null, which
      // fails inside the loop; an absent Activities key just leaves the list null.
      return SessionDetailsResponse(
          activityResponses = activityResponses,
          sessionResponse = sessionResponse ?:
              throw Util.missingProperty("sessionResponse", "Session", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value: SessionDetailsResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Activities")
      nullableListOfActivityResponseAdapter.toJson(writer, value.activityResponses)
      writer.name("Session")
      sessionResponseAdapter.toJson(writer, value.sessionResponse)
      writer.endObject()
  }
}
