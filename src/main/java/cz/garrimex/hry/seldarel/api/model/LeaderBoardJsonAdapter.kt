/*
 * Reads and writes a LeaderBoard as a JSON object with "player" and "top" arrays, and handles both
 * arrays with one list adapter resolved from Moshi for PlayerResponse. Reading fills two locals
 * and builds the object at the end; writing emits both keys in a fixed order.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class LeaderBoardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderBoard>() {
    /**
     * selectName returns 0 for "player" and 1 for "top", so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "top")
    private val playerListAdapter: JsonAdapter<List<PlayerResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerResponse::class.java), emptySet(), "player")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LeaderBoard {
        // A key missing from the JSON leaves its list null, and a repeated key overwrites the
        // earlier value.
        var player: List<PlayerResponse>? = null
        var top: List<PlayerResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    player = playerListAdapter.fromJson(reader)
                }
                1 -> {
                    top = playerListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped by skipping the name and then its whole value, so
                    // the reader is left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaderBoard(player, top)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LeaderBoard?) {
        // A null LeaderBoard is rejected rather than written; callers that need null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerListAdapter.toJson(writer, value_.player)
        writer.name("top")
        playerListAdapter.toJson(writer, value_.top)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeaderBoard)"
    }
}
