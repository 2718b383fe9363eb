/*
 * Reads and writes BonusResponse as JSON through Moshi, using one child adapter per field type
 * obtained in the constructor. fromJson matches keys by index against options and stores each
 * value in a local. It builds the response only if BannerTypes held a non-null list. toJson writes
 * the four keys in a fixed order.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

class BonusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BonusResponse>() {

    /**
     * The key order here fixes the indices selectName returns, so cases 0 to 3 in fromJson must
     * stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BannerTypes",
        "ErrorCode",
        "ErrorMessage",
        "ErrorAdditionalInfo"
    )
    private val listOfBannerTypeAdapter: JsonAdapter<List<BannerType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BannerType::class.java),
            emptySet(),
            "bannerTypes"
        )
    /**
     * javaObjectType asks for the boxed Integer adapter rather than primitive int, matching the
     * nullable errorCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "errorCode"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorMessage"
    )
    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
        moshi.adapter(
            ErrorAdditionalInfo::class.java,
            emptySet(),
            "errorAdditionalInfo"
        )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BonusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BonusResponse {
        var bannerTypes1: List<BannerType>? = null
        var errorCode1: Int? = null
        var errorMessage1: String? = null
        var errorAdditionalInfo1: ErrorAdditionalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bannerTypes1 = this.listOfBannerTypeAdapter.fromJson(reader)
                    // A literal null for BannerTypes fails here at once, naming both the Kotlin
                    // property and the JSON key.
                    if (bannerTypes1 == null) {
                        throw Util.unexpectedNull(
                            "bannerTypes", "BannerTypes", reader
                        )
                    }
                }

                // The three error fields accept an explicit null or may be absent; if a key
                // repeats, the later value overwrites the earlier one.
                1 -> errorCode1 = this.nullableIntAdapter.fromJson(reader)
                2 -> errorMessage1 = this.nullableStringAdapter.fromJson(reader)
                3 -> errorAdditionalInfo1 =
                    this.nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1; the name and its whole value, nested objects included,
                    // are skipped so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent BannerTypes key leaves the local null, which is reported as a missing property
        // rather than as a null one.
        return if (bannerTypes1 !== null) {
            BonusResponse(
                bannerTypes = bannerTypes1,
                errorCode = errorCode1,
                errorMessage = errorMessage1,
                errorAdditionalInfo = errorAdditionalInfo1
            )
        } else {
            throw Util.missingProperty("bannerTypes", "BannerTypes", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BonusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null values; the writer's serializeNulls setting decides
        // whether such pairs appear.
        writer.beginObject()
        writer.name("BannerTypes")
        this.listOfBannerTypeAdapter.toJson(writer, value_.bannerTypes)
        writer.name("ErrorCode")
        this.nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        this.nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("ErrorAdditionalInfo")
        this.nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
        writer.endObject()
    }
}
