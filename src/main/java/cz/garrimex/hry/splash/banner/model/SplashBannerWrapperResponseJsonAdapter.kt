/*
 * Moshi adapter for SplashBannerWrapperResponse. It reads the androidBanner array through a
 * parameterized List adapter, and that list adapter converts each element with the banner adapter.
 * It writes the list back under the same key. Any element that fails to parse makes the whole
 * wrapper fail.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SplashBannerWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashBannerWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("androidBanner")

    /**
     * newParameterizedType builds the List<SplashBannerResponse> type, so Moshi returns a list
     * adapter that knows the element type.
     */
    private val listAdapter: JsonAdapter<List<SplashBannerResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SplashBannerResponse::class.java),
            emptySet(), "bannerResponse")

    override fun fromJson(reader: JsonReader): SplashBannerWrapperResponse {
        var banners: List<SplashBannerResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the property name bannerResponse and the JSON name
                // androidBanner. An empty array is accepted and gives an empty list.
                0 -> banners = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerResponse",
                        "androidBanner", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response with no androidBanner key throws here instead of producing an empty wrapper.
        return SplashBannerWrapperResponse(
                bannerResponse = banners ?: throw Util.missingProperty("bannerResponse", "androidBanner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplashBannerWrapperResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidBanner")
        listAdapter.toJson(writer, value_.bannerResponse)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SplashBannerWrapperResponse").append(')')
    }
}
