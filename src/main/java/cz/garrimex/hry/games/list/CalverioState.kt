/*
 * Holds a points change together with a total; @Keep protects both from shrinking.
 */
package cz.garrimex.hry.games.list

import androidx.annotation.Keep

@Keep
data class CalverioState(
    val pointsChange: Int,
    val totalPoints: Int
)
