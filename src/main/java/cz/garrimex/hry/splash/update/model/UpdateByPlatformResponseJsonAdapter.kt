/*
 * Reads and writes UpdateByPlatformResponse with Moshi, matching only the "android" key and
 * handing its value to the UpdateResponse adapter.
 */
package cz.garrimex.hry.splash.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateByPlatformResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateByPlatformResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val updateResponseAdapter: JsonAdapter<UpdateResponse> =
      moshi.adapter(UpdateResponse::class.java, emptySet(), "updateResponse")

  public override fun fromJson(reader: JsonReader): UpdateByPlatformResponse {
    var updateResponse: UpdateResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "android" and -1 for any other key, so {"android":{…},"ios":{…}}
      // keeps only the android object.
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of being stored.
        0 -> updateResponse = updateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateResponse",
            "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "android" never appeared, the still-null local throws missingProperty rather than
    // building an object.
    return UpdateByPlatformResponse(
        updateResponse = updateResponse ?: throw Util.missingProperty("updateResponse", "android",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateByPlatformResponse?) {
    // Null input is rejected; callers must wrap the adapter with nullSafe to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    updateResponseAdapter.toJson(writer, value_.updateResponse)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateByPlatformResponse").append(')')
    }
}
