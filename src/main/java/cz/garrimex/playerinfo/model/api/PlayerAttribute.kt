/*
 * Models one player attribute as a sealed family in which each variant pairs its key with a typed
 * value; PlayerAttributeSerializer picks the variant from the key.
 */
package cz.garrimex.playerinfo.model.api

import cz.garrimex.playerinfo.model.api.StatusVerification
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable(with = PlayerAttributeSerializer::class)
sealed interface PlayerAttribute {
    val key: PlayerAttributeKey

    /**
     * The value is null when the date text does not match the serializer's date-time pattern.
     */
    data class DateTimeAttribute(override val key: PlayerAttributeKey, val value: LocalDateTime?) : PlayerAttribute
    data class StatusVerificationAttribute(override val key: PlayerAttributeKey, val value: StatusVerification) : PlayerAttribute
    data class VerticalLastBetDateAttribute(override val key: PlayerAttributeKey, val value: VerticalLastBetDates) : PlayerAttribute
    data class VerticalTierAttribute(override val key: PlayerAttributeKey, val value: VerticalTiers) : PlayerAttribute

}
