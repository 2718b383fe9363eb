/*
 * Converts Banner to and from a JSON object with Moshi. The constructor builds one delegate
 * adapter per value type from the Moshi instance. fromJson matches each key to an index in a fixed
 * options table, keeps values in locals and builds the Banner only after the object ends, so
 * missing required fields are found last. toJson writes all six keys in a fixed order.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.Origin
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * Index order must match the when branches in fromJson, from 0 for GameID to 5 for
     * ActionButtonNegativeText.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "GameID",
            "LinkType",
            "Source",
            "TargetURL",
            "ActionButtonPositiveText",
            "ActionButtonNegativeText"
        )

    /**
     * Uses the boxed Integer type so that a JSON null or a missing GameID gives a null gameId
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "gameId"
    )

    private val linkTypeAdapter: JsonAdapter<Origin> = moshi.adapter(
        Origin::class.java,
        emptySet(), "linkType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "source"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "targetUrl"
    )

    override fun toString(): String {
        // The capacity 28 equals the length of the result, GeneratedJsonAdapter(Banner).
        return StringBuilder(28).append("GeneratedJsonAdapter(").append("Banner").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Banner =
        reader.run {
            var gameId: Int? = null
            var linkType: Origin? = null
            var source: String? = null
            var targetUrl: String? = null
            var buttonPositiveText: String? = null
            var buttonNegativeText: String? = null
            beginObject()
            while (hasNext()) {
                // selectName returns -1 for a key not in options, and such keys are skipped with
                // their values; a repeated key overwrites the earlier value.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> gameId = nullableIntAdapter.fromJson(this)
                    1 -> {
                        linkType = linkTypeAdapter.fromJson(this)
                        // An explicit JSON null for LinkType fails here at once, while a missing
                        // LinkType is caught only after endObject.
                        if (linkType == null) {
                            throw Util.unexpectedNull("linkType", "LinkType", this)
                        }
                    }
                    2 -> {
                        source = stringAdapter.fromJson(this)
                        if (source == null) {
                            throw Util.unexpectedNull("source", "Source", this)
                        }
                    }
                    3 -> targetUrl = nullableStringAdapter.fromJson(this)
                    4 -> buttonPositiveText = nullableStringAdapter.fromJson(this)
                    5 -> buttonNegativeText = nullableStringAdapter.fromJson(this)
                }
            }
            endObject()
            // A required field still null here never appeared in the object, so missingProperty is
            // thrown; absent nullable fields stay null.
            Banner(
                gameId = gameId,
                linkType = linkType ?: throw Util.missingProperty("linkType", "LinkType", this),
                source = source ?: throw Util.missingProperty("source", "Source", this),
                targetUrl = targetUrl,
                buttonPositiveText = buttonPositiveText,
                buttonNegativeText = buttonNegativeText
            )
        }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null values reach the writer, which drops or writes them according to its serializeNulls
        // setting.
        writer.name("GameID")
        nullableIntAdapter.toJson(writer, value.gameId)
        writer.name("LinkType")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.name("Source")
        stringAdapter.toJson(writer, value.source)
        writer.name("TargetURL")
        nullableStringAdapter.toJson(writer, value.targetUrl)
        writer.name("ActionButtonPositiveText")
        nullableStringAdapter.toJson(writer, value.buttonPositiveText)
        writer.name("ActionButtonNegativeText")
        nullableStringAdapter.toJson(writer, value.buttonNegativeText)
        writer.endObject()
    }
}
