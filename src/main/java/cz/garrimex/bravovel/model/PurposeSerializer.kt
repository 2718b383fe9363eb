/*
 * Converts a nullable Purpose to and from one string holding its path, so encoding and decoding go
 * through that path rather than the constant's name.
 */
package cz.garrimex.bravovel.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PurposeSerializer : KSerializer<Purpose?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = Purpose::class.qualifiedName.toString(),
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: Purpose?) {
        // A null value is written as an empty string.
        encoder.encodeString(value?.path ?: "")
    }

    // Unknown paths decode to null
    override fun deserialize(decoder: Decoder): Purpose? {
        val path = decoder.decodeString()
        // Scans entries in declaration order, so if two share a path, the first wins.
        return Purpose.entries.firstOrNull { it.path == path }
    }
}
