/*
 * Turns a JSON string shaped like type:a|b|c|d into an AuthKey, giving null when there is no colon
 * and a type-only key when fewer than four pipe parts follow.
 */
package api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import cz.garrimex.bravovel.model.dto.AuthKey
import java.lang.reflect.Type

internal class AuthKeyDeserializer : JsonDeserializer<AuthKey?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuthKey? {
        val rawValue = json.asString!!

        // A limit of 2 splits only at the first colon, so "t:x:y" gives type "t" and the rest
        // "x:y".
        val typeValue = rawValue.split(Regex(":"), limit = 2)

        val keyValue = if (typeValue.size > 1) {
            typeValue[1]
        } else {
            return null
        }

        // The part after the type holds up to four pipe-separated values
        val keyParts = keyValue.split(Regex("\\|"), limit = 4)
        // A limit of 4 keeps extra pipes in the last part: "t:a|b|c|d|e" gives a, b, c and "d|e",
        // while "t:a|b" yields AuthKey("t").
        return if (keyParts.size > 3) {
            AuthKey(typeValue[0], keyParts[0], keyParts[1], keyParts[2], keyParts[3])
        } else {
            AuthKey(typeValue[0])
        }
    }
}
