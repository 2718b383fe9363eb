/*
 * Reads and writes an OpenContestResponse as a flat JSON object and hands each field to an adapter
 * that Moshi resolves once, at construction. Fields of the same type share an adapter: one serves
 * all strings and one serves both schedule times, and there is one each for the game id list, the
 * nested leaderboard and the total win. Reading collects values into locals chosen by option index
 * and builds the response with named arguments at the end. Writing emits all thirteen keys in a
 * fixed order under the same JSON names.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDateTime

class OpenContestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenContestResponse>() {
    /**
     * Indices 0 to 12 follow this order and map one to one onto the when branches in fromJson, so
     * inserting or reordering a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contestId", "description",
        "gamesIds", "label", "leaderboard", "scheduledEnd", "scheduledStart",
        "termsConditions", "totalWin", "tournamentMinDeposit", "tournamentMinRound",
        "tournamentPayout", "tournamentWinningCriterion")
    /**
     * Shared by the eight string fields, including the tournament minimum deposit, minimum round,
     * payout and winning criterion, which stay as text.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contestId")
    /**
     * Int::class.javaObjectType gives the boxed Integer, because the element type of a
     * parameterized List must be a reference type.
     */
    private val gamesIdsAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "gamesIds")
    private val leaderBoardAdapter: JsonAdapter<LeaderBoard?> =
        moshi.adapter(LeaderBoard::class.java, emptySet(), "leaderBoard")
    /**
     * Shared by scheduledEnd and scheduledStart; the text format depends on which LocalDateTime
     * adapter is registered on the Moshi instance passed in.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "scheduledEnd")
    private val decimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalWin")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OpenContestResponse {
        // Every field starts as null, so a key absent from the JSON leaves its property null and
        // no key is required; a key seen twice keeps its last value.
        var contestId: String? = null
        var description: String? = null
        var gamesIds: List<Int>? = null
        var label: String? = null
        var leaderBoard: LeaderBoard? = null
        var scheduledEnd: LocalDateTime? = null
        var scheduledStart: LocalDateTime? = null
        var termsConditions: String? = null
        var totalWin: BigDecimal? = null
        var contestMinDeposit: String? = null
        var contestMinRound: String? = null
        var contestPayout: String? = null
        var contestWinningCriterion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contestId = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> gamesIds = gamesIdsAdapter.fromJson(reader)
                3 -> label = stringAdapter.fromJson(reader)
                // The nested object is read by whatever LeaderBoard adapter Moshi supplies, so
                // keys inside it are handled there.
                4 -> leaderBoard = leaderBoardAdapter.fromJson(reader)
                5 -> scheduledEnd = dateTimeAdapter.fromJson(reader)
                6 -> scheduledStart = dateTimeAdapter.fromJson(reader)
                7 -> termsConditions = stringAdapter.fromJson(reader)
                8 -> totalWin = decimalAdapter.fromJson(reader)
                // The key tournamentMinDeposit fills contestMinDeposit; indices 9 to 12 are where
                // the JSON names and property names differ.
                9 -> contestMinDeposit = stringAdapter.fromJson(reader)
                10 -> contestMinRound = stringAdapter.fromJson(reader)
                11 -> contestPayout = stringAdapter.fromJson(reader)
                12 -> contestWinningCriterion = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped name first and then value, which leaves the
                    // reader on the next key and makes extra fields harmless.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpenContestResponse(
            contestId = contestId,
            description = description,
            gamesIds = gamesIds,
            label = label,
            leaderBoard = leaderBoard,
            scheduledEnd = scheduledEnd,
            scheduledStart = scheduledStart,
            termsConditions = termsConditions,
            totalWin = totalWin,
            contestMinDeposit = contestMinDeposit,
            contestMinRound = contestMinRound,
            contestPayout = contestPayout,
            contestWinningCriterion = contestWinningCriterion
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OpenContestResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the same JSON name that fromJson reads, for example
        // contestPayout is written as tournamentPayout.
        writer.beginObject()
        writer.name("contestId")
        stringAdapter.toJson(writer, value_.contestId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("gamesIds")
        gamesIdsAdapter.toJson(writer, value_.gamesIds)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("leaderboard")
        leaderBoardAdapter.toJson(writer, value_.leaderBoard)
        writer.name("scheduledEnd")
        dateTimeAdapter.toJson(writer, value_.scheduledEnd)
        writer.name("scheduledStart")
        dateTimeAdapter.toJson(writer, value_.scheduledStart)
        writer.name("termsConditions")
        stringAdapter.toJson(writer, value_.termsConditions)
        writer.name("totalWin")
        decimalAdapter.toJson(writer, value_.totalWin)
        writer.name("tournamentMinDeposit")
        stringAdapter.toJson(writer, value_.contestMinDeposit)
        writer.name("tournamentMinRound")
        stringAdapter.toJson(writer, value_.contestMinRound)
        writer.name("tournamentPayout")
        stringAdapter.toJson(writer, value_.contestPayout)
        writer.name("tournamentWinningCriterion")
        stringAdapter.toJson(writer, value_.contestWinningCriterion)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpenContestResponse)"
    }
}
