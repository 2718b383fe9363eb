/*
 * Tier strings for four verticals, each defaulting to null when omitted.
 */
package cz.garrimex.playerinfo.model.api

data class VerticalTiers(
    val sportsBetting: String? = null,
    val drawBased: String? = null,
    val casino: String? = null,
    val scratchcards: String? = null,
)
