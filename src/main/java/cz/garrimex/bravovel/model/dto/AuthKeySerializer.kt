/*
 * Writes an AuthKey as the single string getDataAndVerification returns and reads such a string
 * back; the STRING descriptor makes any format treat the key as a plain string value.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An AuthKey is one string on the wire: key:value|timestamp|sharedSecretKey|verification.
 */
internal object AuthKeySerializer : KSerializer<AuthKey> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = AuthKey::class.qualifiedName.toString(),
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: AuthKey) {
        encoder.encodeString(value.getDataAndVerification())
    }

    // Split as the Gson AuthKeyDeserializer does; fewer than four values keep only the key.
    override fun deserialize(decoder: Decoder): AuthKey {
        val typeValue = decoder.decodeString().split(":", limit = 2)
        // With limit 4, extra bars stay in the last part, so "t:a|b|c|d|e" gives AuthKey("t", "a",
        // "b", "c", "d|e"). With no colon, getOrNull(1) is null and the whole string becomes the
        // key.
        val keyParts = typeValue.getOrNull(1)?.split("|", limit = 4).orEmpty()
        return if (keyParts.size > 3) {
            AuthKey(typeValue[0], keyParts[0], keyParts[1], keyParts[2], keyParts[3])
        } else {
            AuthKey(typeValue[0])
        }
    }
}
