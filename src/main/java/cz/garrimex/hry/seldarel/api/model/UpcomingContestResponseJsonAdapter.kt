/*
 * Reads and writes UpcomingContestResponse as a JSON object with thirteen keys. fromJson collects
 * each recognised key into a local variable through one of four shared value adapters, skips
 * unknown keys, then builds the object. toJson writes all thirteen keys in declaration order. The
 * adapters are looked up once from the Moshi instance at construction.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.time.LocalDateTime

public class UpcomingContestResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpcomingContestResponse>() {
  /**
   * Thirteen names, indexed 0 to 12; the index that selectName returns picks the when branch
   * below, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "scheduledStart",
      "scheduledEnd", "totalWin", "termsConditions", "tournamentMinDeposit", "tournamentMinRound",
      "tournamentPayout", "winningCriterion", "number", "statusCode", "status", "description")

  /**
   * Shared by all eight String properties; the name "label" is that of the first property using
   * it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  /**
   * Serves both scheduledStart and scheduledEnd.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(),
      "scheduledStart")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "totalWin")

  /**
   * Serves both number and statusCode.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "number")

  /**
   * Every property starts at null, so an empty object {} yields an instance with all thirteen
   * properties null.
   */
  override fun fromJson(reader: JsonReader): UpcomingContestResponse {
    var label: String? = null
    var scheduledStart: LocalDateTime? = null
    var scheduledEnd: LocalDateTime? = null
    var totalWin: BigDecimal? = null
    var termsConditions: String? = null
    var contestMinDeposit: String? = null
    var contestMinRound: String? = null
    var contestPayout: String? = null
    var winningCriterion: String? = null
    var number: Int? = null
    var statusCode: Int? = null
    var status: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "tournamentMinDeposit" yields index 5 and fills contestMinDeposit; a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader)
        1 -> scheduledStart = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> scheduledEnd = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> totalWin = nullableBigDecimalAdapter.fromJson(reader)
        4 -> termsConditions = stringAdapter.fromJson(reader)
        5 -> contestMinDeposit = stringAdapter.fromJson(reader)
        6 -> contestMinRound = stringAdapter.fromJson(reader)
        7 -> contestPayout = stringAdapter.fromJson(reader)
        8 -> winningCriterion = stringAdapter.fromJson(reader)
        9 -> number = intAdapter.fromJson(reader)
        10 -> statusCode = intAdapter.fromJson(reader)
        11 -> status = stringAdapter.fromJson(reader)
        12 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left after this object for any enclosing array
    // or object.
    reader.endObject()
    return UpcomingContestResponse(
        label = label,
        scheduledStart = scheduledStart,
        scheduledEnd = scheduledEnd,
        totalWin = totalWin,
        termsConditions = termsConditions,
        contestMinDeposit = contestMinDeposit,
        contestMinRound = contestMinRound,
        contestPayout = contestPayout,
        winningCriterion = winningCriterion,
        number = number,
        statusCode = statusCode,
        status = status,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: UpcomingContestResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("scheduledStart")
    nullableLocalDateTimeAdapter.toJson(writer, value.scheduledStart)
    writer.name("scheduledEnd")
    nullableLocalDateTimeAdapter.toJson(writer, value.scheduledEnd)
    writer.name("totalWin")
    nullableBigDecimalAdapter.toJson(writer, value.totalWin)
    writer.name("termsConditions")
    stringAdapter.toJson(writer, value.termsConditions)
    // Writes the key that starts with tournament, not the property name, so the output uses the
    // same keys that fromJson reads.
    writer.name("tournamentMinDeposit")
    stringAdapter.toJson(writer, value.contestMinDeposit)
    writer.name("tournamentMinRound")
    stringAdapter.toJson(writer, value.contestMinRound)
    writer.name("tournamentPayout")
    stringAdapter.toJson(writer, value.contestPayout)
    writer.name("winningCriterion")
    stringAdapter.toJson(writer, value.winningCriterion)
    writer.name("number")
    intAdapter.toJson(writer, value.number)
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 prefix characters, 23 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpcomingContestResponse").append(')') }
}
