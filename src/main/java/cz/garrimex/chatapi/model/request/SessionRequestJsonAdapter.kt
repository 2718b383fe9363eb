/*
 * Reads and writes SessionRequest as a JSON object with the keys AppId, Theme, Email, PlayerId and
 * flow. fromJson collects each field into a local variable, skips unknown keys and builds the
 * object after endObject, requiring AppId and Theme. toJson writes all five names in that fixed
 * order. Three adapters, fetched from Moshi at construction, serve the five fields.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionRequest>() {
    /**
     * selectName returns these indices, which the when branches below match; the flow key is
     * lowercase, unlike the others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AppId", "Theme", "Email", "PlayerId", "flow")
    private val appIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")
    private val themeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "theme")
    /**
     * One String adapter serves Email, PlayerId and flow, and its result is stored without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): SessionRequest {
        var appId: String? = null
        var theme: Int? = null
        var email: String? = null
        var playerId: String? = null
        var flow: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for a required field throws at once; an absent key throws
                // missingProperty when the object is built.
                0 -> appId = appIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appId", "AppId", reader)

                1 -> theme = themeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("theme", "Theme", reader)

                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> playerId = nullableStringAdapter.fromJson(reader)
                4 -> flow = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"AppId":"a","Theme":2} gives email, playerId and flow all null; leaving out
        // Theme throws missingProperty.
        return SessionRequest(
            appId = appId ?: throw Util.missingProperty("appId", "AppId", reader),
            theme = theme ?: throw Util.missingProperty("theme", "Theme", reader),
            email = email,
            playerId = playerId,
            flow = flow
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AppId")
        appIdAdapter.toJson(writer, value.appId)
        writer.name("Theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("PlayerId")
        nullableStringAdapter.toJson(writer, value.playerId)
        writer.name("flow")
        nullableStringAdapter.toJson(writer, value.flow)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SessionRequest").append(')')
    }
}
