/*
 * Reads and writes the JSON object that wraps a list of banners, handing each list element to the
 * BannerResponse adapter that Moshi supplies. fromJson scans the object's keys, keeps only
 * "banners" and skips the rest, then builds the wrapper once the object is closed; toJson writes
 * that single key back.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannersWrapperResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannersWrapperResponse>() {
  /**
   * selectName returns the index of a matched name, so 0 means "banners" and -1 means any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  private val bannersAdapter: JsonAdapter<List<BannerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerResponse::class.java),
      emptySet(), "banners")

  public override fun fromJson(reader: JsonReader): BannersWrapperResponse {
    var banners: List<BannerResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, while an absent key is rejected after the loop; if
        // the key is repeated, the last list wins.
        0 -> banners = bannersAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("banners", "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannersWrapperResponse(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannersWrapperResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    bannersAdapter.toJson(writer, value_.banners)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BannersWrapperResponse").append(')') }
}
