/*
 * Reads and writes BannerType as a JSON object with Moshi, nesting the BannerSet and Banner
 * adapters through a list adapter. BannerSets must be present and non-null. BannerTypeCode is
 * optional and passes through a nullable adapter, so it stays null when the key is missing or
 * null.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.PlayerPromoType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BannerType>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("BannerSets", "BannerTypeCode")

    private val listOfBannerSetAdapter: JsonAdapter<List<BannerSet>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BannerSet::class.java
        ), emptySet(),
        "bannerSets"
    )

    /**
     * Declared nullable so that a JSON null type code is accepted rather than thrown.
     */
    private val nullableBannerTypeCodeAdapter: JsonAdapter<PlayerPromoType?> = moshi.adapter(
        PlayerPromoType::class.java,
        emptySet(), "bannerTypeCode"
    )

    override fun toString(): String {
        // 32 is the length of GeneratedJsonAdapter(BannerType).
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("BannerType").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BannerType =
        reader.run {
            var bannerSets: List<BannerSet>? = null
            var bannerTypeCode: PlayerPromoType? = null
            beginObject()
            while (hasNext()) {
                // Keys outside options return -1 and are skipped with their values, so extra
                // fields in the object do not break parsing.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        bannerSets = listOfBannerSetAdapter.fromJson(this)
                        if (bannerSets == null) {
                            throw Util.unexpectedNull("bannerSets", "BannerSets", this)
                        }
                    }
                    1 -> bannerTypeCode = nullableBannerTypeCodeAdapter.fromJson(this)
                }
            }
            endObject()
            // Only BannerSets is checked for absence; a missing BannerTypeCode gives null.
            BannerType(
                bannerSets = bannerSets ?: throw Util.missingProperty("bannerSets", "BannerSets", this),
                bannerTypeCode = bannerTypeCode
            )
        }

    override fun toJson(writer: JsonWriter, value: BannerType?) {
        // A null BannerType is rejected; wrap the adapter with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BannerSets")
        listOfBannerSetAdapter.toJson(writer, value.bannerSets)
        writer.name("BannerTypeCode")
        nullableBannerTypeCodeAdapter.toJson(writer, value.bannerTypeCode)
        writer.endObject()
    }
}
