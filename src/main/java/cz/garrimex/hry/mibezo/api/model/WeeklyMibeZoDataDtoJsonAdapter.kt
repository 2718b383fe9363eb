/*
 * Reads and writes WeeklyMibeZoDataDto as a JSON object whose only known key, "data", holds an
 * array. listAdapter decodes each element with the adapter Moshi resolves for
 * WeeklyMibeZoPlayerDto.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WeeklyMibeZoDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeeklyMibeZoDataDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built from a parameterized List type so that the element type survives erasure and Moshi can
   * pick the element adapter.
   */
  private val listAdapter: JsonAdapter<List<WeeklyMibeZoPlayerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeeklyMibeZoPlayerDto::class.java),
      emptySet(), "list")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeeklyMibeZoDataDto").append(')') }

  override fun fromJson(reader: JsonReader): WeeklyMibeZoDataDto {
    var list: List<WeeklyMibeZoPlayerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, but a null array fails.
        0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":[],"x":1} skips x and yields an empty list, while {} fails with a missing
    // "data" error.
    return WeeklyMibeZoDataDto(
        list = list ?: throw Util.missingProperty("list", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeeklyMibeZoDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
