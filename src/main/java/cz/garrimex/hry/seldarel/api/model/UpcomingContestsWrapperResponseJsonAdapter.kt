/*
 * Reads and writes UpcomingContestsWrapperResponse, a JSON object whose only recognised key,
 * "tournaments", holds an array of contests; all other keys are skipped.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UpcomingContestsWrapperResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpcomingContestsWrapperResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tournaments")

  /**
   * Built for the parameterized type List<UpcomingContestResponse>, so Moshi supplies a list
   * adapter that hands each element to the adapter for UpcomingContestResponse.
   */
  private val listOfUpcomingContestResponseAdapter:
      JsonAdapter<List<UpcomingContestResponse>?> =
      moshi.adapter<List<UpcomingContestResponse>?>(Types.newParameterizedType(List::class.java,
      UpcomingContestResponse::class.java), emptySet(),
      "contests")

  override fun fromJson(reader: JsonReader): UpcomingContestsWrapperResponse {
    var contests: List<UpcomingContestResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only match; an absent key leaves contests null, and a repeated key keeps
        // the last array.
        0 -> contests = listOfUpcomingContestResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name steps over a whole nested array or object under
          // an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpcomingContestsWrapperResponse(
        contests = contests
    )
  }

  override fun toJson(writer: JsonWriter, value: UpcomingContestsWrapperResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tournaments")
    listOfUpcomingContestResponseAdapter.toJson(writer, value.contests)
    writer.endObject()
  }

  /**
   * Capacity 53 is 21 prefix characters plus 31 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UpcomingContestsWrapperResponse").append(')') }
}
