/*
 * Decodes one player attribute from a JSON object whose first entry not named createdAt gives the
 * attribute name and its value. deserialize looks the name up in PlayerAttributeKey and then
 * branches on it. The two vertical keys read a nested object with four fixed fields, date keys
 * parse text against one fixed pattern, and status text goes to StatusVerification.get. A date
 * that fails to parse becomes a null value, while an unknown name makes the whole attribute null.
 */
package cz.garrimex.playerinfo.model.api

import cz.garrimex.playerinfo.model.api.StatusVerification
import cz.garrimex.playerinfo.model.api.PlayerAttribute.DateTimeAttribute
import cz.garrimex.playerinfo.model.api.PlayerAttribute.StatusVerificationAttribute
import cz.garrimex.playerinfo.model.api.PlayerAttribute.VerticalLastBetDateAttribute
import cz.garrimex.playerinfo.model.api.PlayerAttribute.VerticalTierAttribute
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

object PlayerAttributeSerializer : KSerializer<PlayerAttribute?> {
    /**
     * The descriptor declares no elements because deserialize reads the JSON tree by hand.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("cz.garrimex.playerinfo.model.api.PlayerAttribute")

    /**
     * Text must have a space between the date and the time and the fractional-second part this
     * pattern sets; anything else makes parseDateTime return null.
     */
    private val dateTimeFormat = LocalDateTime.Format {
        byUnicodePattern("yyyy-MM-dd HH:mm:ss.SS")
    }

    private val dateFormat = LocalDate.Format {
        byUnicodePattern("yyyy-MM-dd")
    }


    /**
     * A missing key gives null. A JSON null has the content "null", which fails to parse and so
     * also gives null.
     */
    private fun extractAndParseDate(jsonObject: JsonObject, key: String): LocalDate? =
        jsonObject[key]?.jsonPrimitive?.content?.let { parseDate(it) }

    /**
     * runCatching turns any parse exception into null, so a malformed date never stops decoding of
     * the response.
     */
    private fun parseDate(value: String): LocalDate? =
        runCatching { LocalDate.parse(value, dateFormat) }.getOrNull()

    private fun parseDateTime(value: String): LocalDateTime? =
        runCatching { LocalDateTime.parse(value, dateTimeFormat) }.getOrNull()

    /**
     * The four dates are passed by position, so this order must match the parameters of
     * VerticalLastBetDates.
     */
    private fun parseVerticalLastBetDates(jsonObject: JsonObject): VerticalLastBetDates =
        VerticalLastBetDates(
            extractAndParseDate(jsonObject, "Sports-Betting"),
            extractAndParseDate(jsonObject, "Draw-Based"),
            extractAndParseDate(jsonObject, "Casino"),
            extractAndParseDate(jsonObject, "Scratchcards")
        )

    /**
     * Uses the same four names as parseVerticalLastBetDates but keeps the raw text; contentOrNull
     * maps a JSON null to null rather than to the text "null".
     */
    private fun parseVerticalTiers(jsonObject: JsonObject): VerticalTiers =
        VerticalTiers(
            jsonObject["Sports-Betting"]?.jsonPrimitive?.contentOrNull,
            jsonObject["Draw-Based"]?.jsonPrimitive?.contentOrNull,
            jsonObject["Casino"]?.jsonPrimitive?.contentOrNull,
            jsonObject["Scratchcards"]?.jsonPrimitive?.contentOrNull

        )


    override fun deserialize(decoder: Decoder): PlayerAttribute? {
        return if (decoder is JsonDecoder) {
            // Skips createdAt in any letter case, keeps the first remaining entry and ignores all
            // later ones; an object that holds only createdAt throws NoSuchElementException.
            val jsonObject = decoder.decodeJsonElement()
                .jsonObject.entries.first { it.key.lowercase() != "createdat" }


            val key = jsonObject.key
            val value = jsonObject.value
            // Unknown keys yield no attribute
            val attributeKey = PlayerAttributeKey.fromKey(key) ?: return null
            when {
                attributeKey == PlayerAttributeKey.VERTICAL_LAST_BET_DATE ->
                    VerticalLastBetDateAttribute(
                        attributeKey,
                        parseVerticalLastBetDates(value.jsonObject)
                    )

                attributeKey == PlayerAttributeKey.VERTICAL_TIER ->
                    VerticalTierAttribute(
                        attributeKey,
                        parseVerticalTiers(value.jsonObject)
                    )

                // Neither vertical key is in dateTimeKeys. A date that fails the pattern still
                // yields an attribute whose value is null.
                attributeKey in PlayerAttributeKey.dateTimeKeys ->
                    DateTimeAttribute(
                        attributeKey,
                        parseDateTime(value.jsonPrimitive.content)
                    )

                attributeKey == PlayerAttributeKey.STATUS_VERIFICATION ->
                    StatusVerificationAttribute(
                        attributeKey,
                        StatusVerification.get(value.jsonPrimitive.content)
                    )




                else -> null
            }

        } else {
            // The key-based routing needs the raw JSON tree, so any other format is rejected.
            throw IllegalArgumentException("This serializer only works with JSON")
        }

    }

    override fun serialize(encoder: Encoder, value: PlayerAttribute?) {
        // Serialization is not supported; nothing is written
    }
}
