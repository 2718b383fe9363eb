package app.serializer

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the server's dates: an ISO date-time without an offset is local time in Prague (as the
 * server time endpoint sends it), one with an offset or "Z" is taken as it is. Writes Prague
 * local time.
 */
object DateSerializer : KSerializer<Instant> {
    private val zone = TimeZone.of("Europe/Prague")

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.serializer.DateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        val text = decoder.decodeString()
        val time = text.substringAfter('T', "")
        return if (time.endsWith("Z") || time.contains('+') || time.contains('-')) {
            Instant.parse(text)
        } else {
            LocalDateTime.parse(text).toInstant(zone)
        }
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toLocalDateTime(zone).toString())
    }
}
