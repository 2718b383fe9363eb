/*
 * Converts RecentWinsUserGroupDto to and from a JSON object with showTime and winners keys. The
 * winners list goes through a Moshi list adapter whose elements use the adapter Moshi resolves for
 * RecentWinsWinnerDto. showTime goes through the registered LocalDateTime adapter. fromJson
 * accepts any key order and extra keys, then requires both values. toJson writes showTime first,
 * then winners.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class RecentWinsUserGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentWinsUserGroupDto>() {
    /**
     * Indexes 0 and 1 here must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showTime", "winners")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(),
            "showTime")
    private val listOfRecentWinsWinnerDtoAdapter: JsonAdapter<List<RecentWinsWinnerDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecentWinsWinnerDto::class.java), emptySet(),
            "winners")

    override fun fromJson(reader: JsonReader): RecentWinsUserGroupDto {
        var showTime: LocalDateTime? = null
        var winners: List<RecentWinsWinnerDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime",
                        "showTime", reader)
                // An empty array is accepted and gives an empty list; only null is rejected.
                1 -> winners = listOfRecentWinsWinnerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winners",
                        "winners", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"winners":null} has already failed at the unexpectedNull throw above,
        // while an object that leaves out winners altogether fails here with missingProperty.
        return RecentWinsUserGroupDto(
                showTime = showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
                winners = winners ?: throw Util.missingProperty("winners", "winners", reader)
              )
    }

    override fun toJson(writer: JsonWriter, value_: RecentWinsUserGroupDto?) {
        // A null input throws instead of writing null; wrap the adapter with nullSafe() where the
        // field is nullable.
        if (value_  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showTime")
        localDateTimeAdapter.toJson(writer, value_.showTime)
        writer.name("winners")
        listOfRecentWinsWinnerDtoAdapter.toJson(writer, value_.winners)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1 characters, so the builder never has to grow.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("RecentWinsUserGroupDto")
            .append(')') }
}
