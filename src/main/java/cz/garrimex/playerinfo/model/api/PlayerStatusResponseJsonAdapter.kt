/*
 * Converts PlayerStatusResponse to and from a JSON object with one "data" key, handing the nested
 * value to a PlayerStatus adapter taken from the given Moshi instance. Reading skips unknown keys
 * and throws if "data" is null or absent. Writing throws on a null response.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerStatusResponse>() {
    /**
     * Index 0 matches "data"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val playerStatusAdapter: JsonAdapter<PlayerStatus> = moshi.adapter(PlayerStatus::class.java,
        emptySet(), "data")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PlayerStatusResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlayerStatusResponse {
        var data_: PlayerStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" appears twice, the later value overwrites the earlier one.
                0 -> data_ = playerStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
                -1 -> {
                    // Both the name and its value are skipped so the reader stays aligned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data_ is still null here only when no "data" key was read, so the missing-property error
        // is raised after the whole object is consumed.
        return PlayerStatusResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        playerStatusAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
