/*
 * Reads and writes PlayerDetailsResponse as a JSON object with the keys PlayerID and
 * IsTemporaryAccount. Both values are nullable, so neither an absent key nor a JSON null is an
 * error; either one leaves that field null.
 */
package cz.garrimex.lansaro.playerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayerDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerDetailsResponse>() {
    private val options = JsonReader.Options.of("PlayerID", "IsTemporaryAccount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playerId")
    /**
     * javaObjectType asks for the boxed Boolean, so the adapter can carry null as well as true and
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTemporaryAccount")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerDetailsResponse)"

    override fun fromJson(reader: JsonReader): PlayerDetailsResponse {
        var playerId: String? = null
        var isTemporaryAccount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> { reader.skipName(); reader.skipValue() }
                // A repeated key keeps the last value read.
                0 -> playerId = nullableStringAdapter.fromJson(reader)
                1 -> isTemporaryAccount = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"PlayerID":"p1"} gives isTemporaryAccount null, which isValid treats as not
        // temporary and so reports true.
        return PlayerDetailsResponse(playerId, isTemporaryAccount)
    }

    override fun toJson(writer: JsonWriter, value_: PlayerDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlayerID")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("IsTemporaryAccount")
        nullableBooleanAdapter.toJson(writer, value_.isTemporaryAccount)
        writer.endObject()
    }
}
