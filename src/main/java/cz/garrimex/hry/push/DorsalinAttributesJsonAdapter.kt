/*
 * Converts DorsalinAttributes to and from JSON objects keyed action_name, action_id, campaign_name
 * and campaign_id. fromJson accepts keys in any order, skips unknown ones and records in a bit
 * mask whether action_name appeared. When it did, the constructor is called directly; otherwise a
 * reflective constructor that takes the mask fills in the default. toJson writes the four fields
 * in a fixed order.
 */
package cz.garrimex.hry.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DorsalinAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DorsalinAttributes>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action_name",
        "action_id",
        "campaign_name", "campaign_id"
    )

    private val actionNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionName")

    /**
     * One adapter serves all three required fields, and a null result from it is rejected with
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "actionId")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<DorsalinAttributes>? = null

    override fun fromJson(reader: JsonReader): DorsalinAttributes {
        reader.beginObject()
        // Bit 0 stands for actionName, and a set bit means it still needs its default. If
        // action_name is read, -1 and ~1 gives ~1 and the direct constructor runs; if not, the
        // mask stays -1.
        var mask0 = -1
        var actionName: String? = null
        var actionId: String? = null
        var campaignName: String? = null
        var campaignId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionName = actionNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId",
                        "action_id", reader)
                2 -> campaignName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignName",
                        "campaign_name", reader)
                3 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                        "campaign_id", reader)
            }
        }
        reader.endObject()
        // Required fields missing from the JSON throw missingProperty in either branch, after the
        // whole object has been read.
        if (mask0 == 0x00000001.inv()) {
            return DorsalinAttributes(
                    actionName,
                    actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                    campaignName ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
                    campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader)
            )
        } else {
            // This constructor takes the four strings, the int mask and a marker argument, and
            // applies defaults for the parameters whose mask bits are set.
            val localConstructor: Constructor<DorsalinAttributes> =
                    this.cachedConstructor ?: DorsalinAttributes::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                    actionName,
                    actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                    campaignName ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
                    campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DorsalinAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_name")
        actionNameAdapter.toJson(writer, value_.actionName)
        writer.name("action_id")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value_.campaignName)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(39)
                    .append("GeneratedJsonAdapter(").append("DorsalinAttributes")
                    .append(')')
                    .toString()
}
