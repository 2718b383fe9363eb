/*
 * Parses and writes EGTJackpotWrapper as a JSON object of four numeric level keys. fromJson reads
 * the object key by key and routes each known key, by its options index, into a nullable local.
 * After endObject it builds the wrapper and fails if any of the four keys was never seen. toJson
 * writes the keys in the fixed order I, II, III, IV.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EGTJackpotWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<EGTJackpotWrapper>() {
  /**
   * The index order here must match the when branches below: 0 is currentLevelI, up to 3 for
   * currentLevelIV.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentLevelI",
      "currentLevelII", "currentLevelIII", "currentLevelIV")

  /**
   * One Long adapter serves all four fields, since they share a type and have no qualifiers.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "currentLevelI")

  override fun fromJson(reader: JsonReader): EGTJackpotWrapper {
    reader.beginObject()
    var currentLevelI: Long? = null
    var currentLevelII: Long? = null
    var currentLevelIII: Long? = null
    var currentLevelIV: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentLevelI = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentLevelI", "currentLevelI", reader)
        }
        1 -> {
          currentLevelII = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentLevelII",
              "currentLevelII", reader)
        }
        2 -> {
          currentLevelIII = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentLevelIII", "currentLevelIII", reader)
        }
        3 -> {
          currentLevelIV = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentLevelIV",
              "currentLevelIV", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next key, so unknown fields do not
          // stop the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only currentLevelI to currentLevelIII leaves currentLevelIV null, so
    // construction throws missingProperty for currentLevelIV.
    return EGTJackpotWrapper(
        currentLevelI = currentLevelI ?: throw Util.missingProperty("currentLevelI", "currentLevelI",
            reader),
        currentLevelII = currentLevelII ?: throw Util.missingProperty("currentLevelII", "currentLevelII",
            reader),
        currentLevelIII = currentLevelIII ?: throw Util.missingProperty("currentLevelIII",
            "currentLevelIII", reader),
        currentLevelIV = currentLevelIV ?: throw Util.missingProperty("currentLevelIV", "currentLevelIV",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EGTJackpotWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentLevelI")
    longAdapter.toJson(writer, value_.currentLevelI)
    writer.name("currentLevelII")
    longAdapter.toJson(writer, value_.currentLevelII)
    writer.name("currentLevelIII")
    longAdapter.toJson(writer, value_.currentLevelIII)
    writer.name("currentLevelIV")
    longAdapter.toJson(writer, value_.currentLevelIV)
    writer.endObject()
  }

  /**
   * 39 = 21 for GeneratedJsonAdapter( + 17 for EGTJackpotWrapper + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EGTJackpotWrapper").append(')') }
}
