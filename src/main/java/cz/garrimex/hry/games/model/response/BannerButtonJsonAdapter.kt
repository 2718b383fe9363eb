/*
 * Reads and writes BannerButton, whose link and text are both required strings. Reading rejects a
 * key whose value is JSON null as soon as it is read and skips unknown keys. Only after the object
 * closes does it check that both keys appeared. Writing emits link, then text.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BannerButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerButton>() {
    private val options: Options = Options.of("link", "text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * 34 is the length of GeneratedJsonAdapter(BannerButton).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BannerButton").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerButton {
        var link: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports a key that is present with a null value, while
                // missingProperty below reports a key that never appeared.
                0 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)

                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so {"text":"Go"} fails on link, and an object
        // missing both keys also reports link.
        return BannerButton(
            link = link ?: throw Util.missingProperty("link", "link", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BannerButton?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
