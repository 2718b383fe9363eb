/*
 * Converts PlayerStatus to and from JSON with Moshi, passing the id to a String adapter and the
 * three flag values to adapters for Status, CddState and PosState that are resolved once at
 * construction. fromJson matches keys by index against options, skips unknown keys and, after the
 * closing brace, requires all four fields, so a PlayerStatus is never built from partial input.
 * toJson writes the same four keys in the same order.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerStatus>() {
  /**
   * Index order here, playerid at 0 through posverificationflag at 3, must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("playerid", "status", "cddverificationflag", "posverificationflag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerid")

  /**
   * The adapter that Moshi supplies for Status, CddState and PosState decides how a JSON value
   * maps to each type and what happens on a value it does not know.
   */
  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  private val cddStateAdapter: JsonAdapter<CddState> = moshi.adapter(CddState::class.java,
      emptySet(), "cddverificationflag")

  private val posStateAdapter: JsonAdapter<PosState> = moshi.adapter(PosState::class.java,
      emptySet(), "posverificationflag")

  /**
   * Capacity 34 equals 21 + 12 + 1, the characters in GeneratedJsonAdapter(PlayerStatus).
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PlayerStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerStatus {
    var playerid: String? = null
    var status: Status? = null
    var cddverificationflag: CddState? = null
    var posverificationflag: PosState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          playerid = this.stringAdapter.fromJson(reader)
          if (playerid == null) {
            throw Util.unexpectedNull("playerid", "playerid", reader)
          }
        }
        1 -> {
          status = this.statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        2 -> {
          cddverificationflag = this.cddStateAdapter.fromJson(reader)
          // An explicit null flag fails here at once, while a missing flag fails only after
          // endObject.
          if (cddverificationflag == null) {
            throw Util.unexpectedNull("cddverificationflag", "cddverificationflag", reader)
          }
        }
        3 -> {
          posverificationflag = this.posStateAdapter.fromJson(reader)
          if (posverificationflag == null) {
            throw Util.unexpectedNull("posverificationflag", "posverificationflag", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (playerid == null) {
      throw Util.missingProperty("playerid", "playerid", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (cddverificationflag == null) {
      throw Util.missingProperty("cddverificationflag", "cddverificationflag", reader)
    }
    if (posverificationflag == null) {
      throw Util.missingProperty("posverificationflag", "posverificationflag", reader)
    }
    return PlayerStatus(
      playerid = playerid,
      status = status,
      cddverificationflag = cddverificationflag,
      posverificationflag = posverificationflag
    )
  }

  /**
   * Throws on null input rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PlayerStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playerid")
    this.stringAdapter.toJson(writer, value.playerid)
    writer.name("status")
    this.statusAdapter.toJson(writer, value.status)
    writer.name("cddverificationflag")
    this.cddStateAdapter.toJson(writer, value.cddverificationflag)
    writer.name("posverificationflag")
    this.posStateAdapter.toJson(writer, value.posverificationflag)
    writer.endObject()
  }
}
