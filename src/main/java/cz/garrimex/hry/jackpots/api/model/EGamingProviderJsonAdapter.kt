/*
 * Reads and writes EGamingProvider JSON with Moshi. It hands the levels array to a list adapter
 * that resolves each element through whatever adapter Moshi holds for EGamingJackpot, and hands
 * progressiveName to the String adapter. fromJson collects both fields in one pass over the
 * object's keys and builds the provider only after endObject, so the whole object is consumed
 * first. Both fields are mandatory: an explicit null fails at its key, and an absent key fails at
 * construction.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EGamingProviderJsonAdapter(moshi: Moshi) : JsonAdapter<EGamingProvider>() {
    /**
     * Index 0 is levels and 1 is progressiveName; reordering these strings changes which branch
     * each key reaches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("levels", "progressiveName")

    private val levelsAdapter: JsonAdapter<List<EGamingJackpot>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EGamingJackpot::class.java),
            emptySet(), "levels"
        )

    private val progressiveNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "progressiveName")

    override fun toString(): String = "GeneratedJsonAdapter(${"EGamingProvider"})"

    /**
     * Example: {"progressiveName":"X","extra":1} skips extra and then fails with a
     * missing-property error for levels.
     */
    override fun fromJson(reader: JsonReader): EGamingProvider {
        var levels: List<EGamingJackpot>? = null
        var progressiveName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    levels = levelsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("levels", "levels", reader)
                1 ->
                    progressiveName = progressiveNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("progressiveName", "progressiveName",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EGamingProvider(
            levels = levels ?: throw Util.missingProperty("levels", "levels", reader),
            progressiveName = progressiveName ?: throw Util.missingProperty("progressiveName",
                "progressiveName", reader)
        )
    }

    /**
     * Writes levels before progressiveName whatever order the input had; a null provider is
     * refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EGamingProvider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("levels")
        levelsAdapter.toJson(writer, value_.levels)
        writer.name("progressiveName")
        progressiveNameAdapter.toJson(writer, value_.progressiveName)
        writer.endObject()
    }
}
