/*
 * Holds the "Attributes" array; entries that cannot be mapped stay in it as null items.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerAttributesResponse(@SerialName("Attributes") val attributes: List<PlayerAttribute?>)
