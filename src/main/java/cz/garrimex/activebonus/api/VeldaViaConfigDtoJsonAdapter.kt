/*
 * Reads and writes the config object as JSON, handing each field's value to a Boolean or Int
 * adapter supplied by Moshi. Parsing walks the object's names once and stores each recognised
 * value in a nullable local. It builds the DTO only after that, so key order in the input does not
 * matter.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VeldaViaConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VeldaViaConfigDto>() {
  /**
   * selectName returns the index in this order: 0 for isTurnedOn, 1 for numberOfLogins and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isTurnedOn", "numberOfLogins")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTurnedOn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfLogins")

  override fun fromJson(reader: JsonReader): VeldaViaConfigDto {
    var isTurnedOn: Boolean? = null
    var numberOfLogins: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected rather than treated as absent, so {"isTurnedOn":null}
        // throws, while an omitted key yields false.
        0 -> isTurnedOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTurnedOn",
            "isTurnedOn", reader)

        1 -> numberOfLogins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfLogins",
            "numberOfLogins", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent properties fall back to the constructor defaults
    return VeldaViaConfigDto(
        isTurnedOn = isTurnedOn ?: false,
        numberOfLogins = numberOfLogins ?: 1
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VeldaViaConfigDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTurnedOn")
    booleanAdapter.toJson(writer, `value`.isTurnedOn)
    writer.name("numberOfLogins")
    intAdapter.toJson(writer, `value`.numberOfLogins)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VeldaViaConfigDto").append(')')
    }
}
