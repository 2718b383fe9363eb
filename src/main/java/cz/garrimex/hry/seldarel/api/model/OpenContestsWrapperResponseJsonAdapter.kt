/*
 * Reads and writes the object that holds the tournaments array, turning each element into an
 * OpenContestResponse through a list adapter that Moshi builds from the element adapter.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class OpenContestsWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenContestsWrapperResponse>() {
    /**
     * Only one key is recognized, so selectName returns 0 for tournaments and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tournaments")
    private val contestsAdapter: JsonAdapter<List<OpenContestResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OpenContestResponse::class.java), emptySet(), "contests")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OpenContestsWrapperResponse {
        // Stays null when the tournaments key is missing, so callers get a null contests list
        // rather than an empty one.
        var contests: List<OpenContestResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contests = contestsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Other keys are skipped whole, name and value, so the loop moves on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpenContestsWrapperResponse(contests)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OpenContestsWrapperResponse?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() when
        // null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tournaments")
        contestsAdapter.toJson(writer, value_.contests)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpenContestsWrapperResponse)"
    }
}
