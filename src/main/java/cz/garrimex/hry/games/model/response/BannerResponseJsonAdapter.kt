/*
 * Reads and writes BannerResponse, in which the button object and the imageUrl, title and codeName
 * strings are all required. The nested button goes through the adapter Moshi supplies for
 * BannerButton, and the three strings share one string adapter. Reading fails on a null value as
 * soon as that key is read, and on any absent key only after the whole object is consumed. Writing
 * emits the four keys in declaration order.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerResponse>() {
    private val options: Options = Options.of("button", "imageUrl", "title", "codeName")

    /**
     * Reading and writing of the nested object are delegated to this adapter, so the rules for the
     * button's own fields are whatever that adapter enforces.
     */
    private val bannerButtonAdapter: JsonAdapter<BannerButton> =
        moshi.adapter(BannerButton::class.java, emptySet(), "button")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerResponse {
        var button: BannerButton? = null
        var imageUrl: String? = null
        var title: String? = null
        var codeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order follows the Options list: 0 button, 1 imageUrl, 2 title, 3 codeName.
            when (reader.selectName(options)) {
                0 -> button = bannerButtonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("button", "button", reader)

                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)

                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> codeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codeName", "codeName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so {"title":"T","codeName":"c"} fails naming
        // button, not imageUrl.
        return BannerResponse(
            button = button ?: throw Util.missingProperty("button", "button", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            codeName = codeName ?: throw Util.missingProperty("codeName", "codeName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BannerResponse?
    ) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which handles null
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        bannerButtonAdapter.toJson(writer, value_.button)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("codeName")
        stringAdapter.toJson(writer, value_.codeName)
        writer.endObject()
    }
}
