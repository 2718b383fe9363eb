/*
 * Moshi adapter for SplashBannerResponse. fromJson reads the keys in any order into nullable
 * locals and passes each value to a shared string or LocalDateTime adapter. It skips unknown keys
 * and throws when a known key is null or missing. toJson always writes the four keys in a fixed
 * order.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class SplashBannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashBannerResponse>() {
    /**
     * The order here fixes the selectName indices: image 0, link 1, validFrom 2, validTo 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "link",
            "validFrom", "validTo")

    /**
     * One string adapter serves both image and link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "image")

    /**
     * Both date fields use whatever LocalDateTime adapter the given Moshi supplies, so that
     * adapter decides the accepted text format.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "validFrom")

    override fun fromJson(reader: JsonReader): SplashBannerResponse {
        var image: String? = null
        var link: String? = null
        var validFrom: LocalDateTime? = null
        var validTo: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"image":"a","extra":1,...} gives 0 for image and -1 for extra, so
            // extra is skipped. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                2 -> validFrom = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
                        "validFrom", reader)
                3 -> validTo = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo", "validTo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject. If validTo never appeared, for instance,
        // missingProperty throws naming validTo, even when the other three fields were read.
        return SplashBannerResponse(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom",
                        reader),
                validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplashBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("validFrom")
        localDateTimeAdapter.toJson(writer, value_.validFrom)
        writer.name("validTo")
        localDateTimeAdapter.toJson(writer, value_.validTo)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SplashBannerResponse").append(')')
    }
}
