/*
 * Reads and writes LoginChallenges as a JSON object for Moshi, matching names through a fixed
 * options table and delegating each value to a String adapter. While decoding, values go into
 * locals and a bitmask records whether the optional field appeared. The adapter then uses the
 * plain constructor, or a cached reflective one that fills defaults. Encoding always writes both
 * names.
 */
package cz.garrimex.lansaro.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LoginChallengesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginChallenges>() {
    /**
     * selectName returns these indexes, so the order here must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("oneTimePassword", "newPassword")
    private val otpCodeAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "otpCode")
    private val newPasswordAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "newPassword")

    @Volatile
    private var constructorRef: Constructor<LoginChallenges>? = null

    override fun fromJson(reader: JsonReader): LoginChallenges {
        var otpCode: String? = null
        var newPassword: String? = null
        // A cleared bit marks a parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a missing key throws only after the
                // object ends.
                0 -> otpCode = otpCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "otpCode", "oneTimePassword", reader
                )

                1 -> {
                    newPassword = newPasswordAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, and bit 0 for otpCode is never cleared
                    // because it has no default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when newPassword was present (mask -3), so every argument is known and
        // reflection is avoided.
        if (mask0 == (1 shl 1).inv()) {
            return LoginChallenges(
                otpCode = otpCode ?: throw Util.missingProperty(
                    "otpCode", "oneTimePassword", reader
                ),
                newPassword = newPassword
            )
        }
        // Fall back to the synthetic constructor so that defaults are applied
        val localConstructor: Constructor<LoginChallenges> = this.constructorRef
            ?: LoginChallenges::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the mask still -1, bit 1 stays set and the constructor uses the default null for
        // newPassword, while the trailing null fills the marker slot.
        return localConstructor.newInstance(
            otpCode ?: throw Util.missingProperty(
                "otpCode", "oneTimePassword", reader
            ),
            newPassword,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LoginChallenges?
    ) {
        // Callers must wrap the adapter with nullSafe to write nulls.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("oneTimePassword")
        otpCodeAdapter.toJson(writer, value.otpCode)
        writer.name("newPassword")
        newPasswordAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("LoginChallenges")
        append(')')
    }
}
