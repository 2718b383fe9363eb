/*
 * Reads and writes RecentWinsDto as a JSON object. Each property goes to an adapter fetched once
 * from the Moshi instance at construction: two list adapters whose elements use the game and group
 * adapters, and whichever LocalDateTime adapter Moshi has registered. fromJson collects the three
 * properties into nullable locals, in any key order. It builds the DTO only after the object
 * closes, so an explicit null and an absent key both fail, but with different exceptions. toJson
 * writes all three keys in a fixed order.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class RecentWinsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentWinsDto>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0, 1 and 2 must
     * stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("games", "groups", "timeTo")

    private val listOfRecentWinsGameDtoAdapter: JsonAdapter<List<RecentWinsGameDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecentWinsGameDto::class.java), emptySet(),
            "games")

    private val listOfRecentWinsUserGroupDtoAdapter: JsonAdapter<List<RecentWinsUserGroupDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecentWinsUserGroupDto::class.java),
            emptySet(), "groups")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "timeTo")

    override fun fromJson(reader: JsonReader): RecentWinsDto {
        var games: List<RecentWinsGameDto>? = null
        var groups: List<RecentWinsUserGroupDto>? = null
        var timeTo: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and any key not in options yields -1.
            when (reader.selectName(options)) {
                0 -> games = listOfRecentWinsGameDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games",
                        "games", reader)
                1 -> groups = listOfRecentWinsUserGroupDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                        "groups", reader)
                2 -> timeTo = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTo", "timeTo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing key is reported only once the whole object
        // has been read; for example, {"games":[],"groups":[]} fails here on timeTo.
        return RecentWinsDto(
                games = games ?: throw Util.missingProperty("games", "games", reader),
                groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
                timeTo = timeTo ?: throw Util.missingProperty("timeTo", "timeTo", reader)
              )
    }

    override fun toJson(writer: JsonWriter, value_: RecentWinsDto?) {
        // A null value is rejected instead of being written as JSON null, and nullSafe() is how a
        // caller adds that handling.
        if (value_  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        listOfRecentWinsGameDtoAdapter.toJson(writer, value_.games)
        writer.name("groups")
        listOfRecentWinsUserGroupDtoAdapter.toJson(writer, value_.groups)
        writer.name("timeTo")
        localDateTimeAdapter.toJson(writer, value_.timeTo)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for
     * "RecentWinsDto" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RecentWinsDto").append(')') }
}
