package model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental. EncodeDefault makes
 * ElroRoScope always encoded, even at its default "N".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SetElroRoRequest(
    @SerialName("Challenges")
    val challenges: Challenges? = null,
    @SerialName("DataVersions")
    val dataVersions: String,
    @SerialName("Duration")
    val duration: Int?,
    @SerialName("DurationUnit")
    val durationUnit: String,
    @EncodeDefault
    @SerialName("ElroRoScope")
    val elroRoScope: String = "N",
    @SerialName("ElroRoTypeID")
    val elroRoTypeID: Int
)
