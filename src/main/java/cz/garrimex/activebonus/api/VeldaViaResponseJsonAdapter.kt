/*
 * Maps the top-level JSON envelope to a response that holds one nested data object. Only the data
 * key is read. Every other key is skipped along with its whole value, and the nested object is
 * parsed by the resolved VeldaViaData adapter.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VeldaViaResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VeldaViaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The nested object is parsed by whatever adapter Moshi resolves for VeldaViaData, so its
   * required-field rules apply here too.
   */
  private val veldaViaDataAdapter: JsonAdapter<VeldaViaData> =
      moshi.adapter(VeldaViaData::class.java, emptySet(), "contents")

  override fun fromJson(reader: JsonReader): VeldaViaResponse {
    var contents: VeldaViaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null under data is reported as an unexpected null, which is a different error
        // from the missing-key error raised below.
        0 -> contents = veldaViaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contents", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data appears more than once, the last occurrence wins, because each match overwrites
    // contents.
    return VeldaViaResponse(
        contents = contents ?: throw Util.missingProperty("contents", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VeldaViaResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    veldaViaDataAdapter.toJson(writer, `value`.contents)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VeldaViaResponse").append(')')
    }
}
