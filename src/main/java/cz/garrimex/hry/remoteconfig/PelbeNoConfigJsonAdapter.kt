/*
 * Reads and writes PelbeNoConfig as a JSON object with the fields type and isVisible. Each value
 * is delegated to an adapter taken from the Moshi instance passed to the constructor. Reading
 * matches names by index in the options table and skips unknown fields. A null or missing field
 * makes reading fail with a Moshi exception. Writing emits both fields in a fixed order and
 * refuses a null config.
 */
package cz.garrimex.hry.remoteconfig

import app.jackpot2.JackpotAggregate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelbeNoConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PelbeNoConfig>() {
  /**
   * Positions 0 and 1 of these names select the branches in fromJson, so their order must stay in
   * step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "isVisible")

  private val nullableJackpotAggregateAdapter: JsonAdapter<JackpotAggregate> =
      moshi.adapter(JackpotAggregate::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isVisible")

  /**
   * The capacity of 41 is the exact length of "GeneratedJsonAdapter(PelbeNoConfig)", which
   * is 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PelbeNoConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): PelbeNoConfig {
    reader.beginObject()
    var name: JackpotAggregate? = null
    var post: Boolean? = null
    // If a key appears twice, the later value overwrites the earlier one, because each match
    // simply reassigns the local variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableJackpotAggregateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> post = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
            "isVisible", reader)
        -1 -> {
          // Both the unknown name and its whole value are consumed, so extra fields in the config
          // do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PelbeNoConfig(
        name ?: throw Util.missingProperty("type", "type", reader),
        post ?: throw Util.missingProperty("isVisible", "isVisible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PelbeNoConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableJackpotAggregateAdapter.toJson(writer, value.type)
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value.isVisible)
    writer.endObject()
  }
}
