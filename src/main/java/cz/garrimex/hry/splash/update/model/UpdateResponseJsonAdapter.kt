/*
 * Reads and writes UpdateResponse with Moshi by mapping seven JSON keys to its properties.
 * fromJson collects each value into a nullable local while looping over the object, then builds
 * the data class once the object closes. It throws for the three required keys and leaves the four
 * optional ones null. toJson writes the same keys in a fixed order.
 */
package cz.garrimex.hry.splash.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateResponse>() {
  /**
   * The order of names fixes the indices used in fromJson, so 0 is "soft_version" and 6 is
   * "download_googleplay"; any reordering must be matched in the when branches.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("soft_version", "forced_version", "soft_version_message",
      "forced_version_message", "show_soft_dialog_google_play", "download_link",
      "download_googleplay")

  /**
   * One int adapter serves both version numbers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "softVersion")

  /**
   * The same nullable string adapter reads both messages and the Google Play link.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "softVersionMessage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showSoftDialogForGoogle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "downloadLink")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UpdateResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): UpdateResponse {
    // Locals start null so that a key never seen can be told apart from one that was read.
    var softVersion: Int? = null
    var forcedVersion: Int? = null
    var softVersionMessage: String? = null
    var forcedVersionMessage: String? = null
    var showSoftDialogForGoogle: Boolean? = null
    var downloadLink: String? = null
    var googlePlayLink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required ints reject a JSON null at the point of reading.
        0 -> softVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("softVersion",
            "soft_version", reader)
        1 -> forcedVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forcedVersion",
            "forced_version", reader)
        // Optional fields stay null whether the value is JSON null or the key is absent.
        2 -> softVersionMessage = nullableStringAdapter.fromJson(reader)
        3 -> forcedVersionMessage = nullableStringAdapter.fromJson(reader)
        4 -> showSoftDialogForGoogle = nullableBooleanAdapter.fromJson(reader)
        5 -> downloadLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadLink",
            "download_link", reader)
        6 -> googlePlayLink = nullableStringAdapter.fromJson(reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys have both name and value skipped, so extra fields sent by the server do
          // not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"soft_version":5,"forced_version":3,"download_link":"x"} builds an
    // UpdateResponse with both messages, the Google Play flag and googlePlayLink null; dropping
    // download_link makes this step throw missingProperty instead.
    return UpdateResponse(
        softVersion = softVersion ?: throw Util.missingProperty("softVersion", "soft_version", reader),
        forcedVersion = forcedVersion ?: throw Util.missingProperty("forcedVersion", "forced_version",
            reader),
        softVersionMessage = softVersionMessage,
        forcedVersionMessage = forcedVersionMessage,
        showSoftDialogForGoogle = showSoftDialogForGoogle,
        downloadLink = downloadLink ?: throw Util.missingProperty("downloadLink", "download_link",
            reader),
        googlePlayLink = googlePlayLink
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateResponse?) {
    // The same null rule applies as in the other adapter: wrap with nullSafe to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soft_version")
    intAdapter.toJson(writer, value_.softVersion)
    writer.name("forced_version")
    intAdapter.toJson(writer, value_.forcedVersion)
    writer.name("soft_version_message")
    nullableStringAdapter.toJson(writer, value_.softVersionMessage)
    writer.name("forced_version_message")
    nullableStringAdapter.toJson(writer, value_.forcedVersionMessage)
    writer.name("show_soft_dialog_google_play")
    nullableBooleanAdapter.toJson(writer, value_.showSoftDialogForGoogle)
    writer.name("download_link")
    stringAdapter.toJson(writer, value_.downloadLink)
    writer.name("download_googleplay")
    nullableStringAdapter.toJson(writer, value_.googlePlayLink)
    writer.endObject()
  }
}
