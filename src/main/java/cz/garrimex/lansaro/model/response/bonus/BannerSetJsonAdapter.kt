/*
 * Reads and writes BannerSet as a JSON object with Moshi, following the same pattern as
 * BannerJsonAdapter. Banners is parsed through a list adapter, so each element goes through
 * whatever adapter Moshi resolves for Banner. Both Banners and SetID must be present and non-null
 * when reading.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.Level
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerSetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSet>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Banners", "SetID")

    /**
     * List<Banner> is described with Types.newParameterizedType because the element type cannot be
     * passed as a plain Class.
     */
    private val listOfBannerAdapter: JsonAdapter<List<Banner>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Banner::class.java
        ), emptySet(),
        "banners"
    )

    private val bannerSetIdAdapter: JsonAdapter<Level> = moshi.adapter(
        Level::class.java,
        emptySet(), "setId"
    )

    override fun toString(): String {
        // 31 is the length of GeneratedJsonAdapter(BannerSet).
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("BannerSet").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BannerSet =
        reader.run {
            var banners: List<Banner>? = null
            var setId: Level? = null
            beginObject()
            while (hasNext()) {
                // Unknown keys give -1 and are skipped with their values; a repeated key keeps the
                // last value read.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        banners = listOfBannerAdapter.fromJson(this)
                        // A JSON null for Banners fails at once; an empty array is accepted and
                        // yields an empty list.
                        if (banners == null) {
                            throw Util.unexpectedNull("banners", "Banners", this)
                        }
                    }
                    1 -> {
                        setId = bannerSetIdAdapter.fromJson(this)
                        if (setId == null) {
                            throw Util.unexpectedNull("setId", "SetID", this)
                        }
                    }
                }
            }
            endObject()
            // Reaching here with either field null means its key never appeared, so
            // missingProperty is thrown.
            BannerSet(
                banners = banners ?: throw Util.missingProperty("banners", "Banners", this),
                setId = setId ?: throw Util.missingProperty("setId", "SetID", this)
            )
        }

    override fun toJson(writer: JsonWriter, value: BannerSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Banners")
        listOfBannerAdapter.toJson(writer, value.banners)
        writer.name("SetID")
        bannerSetIdAdapter.toJson(writer, value.setId)
        writer.endObject()
    }
}
