/*
 * Serializable data holding a points change together with a total points value.
 */
package cz.garrimex.envelope.games.list

import kotlinx.serialization.Serializable

@Serializable
data class CalverioState(
    val pointsChange: Int,
    val totalPoints: Int,
)
