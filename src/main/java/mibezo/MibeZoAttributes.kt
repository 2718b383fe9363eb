/*
 * Holds the combined fetch results; each part is null when its own fetch failed.
 */
package mibezo

import cz.garrimex.hry.mibezo.api.model.WeeklyMibeZoPlayerDto

data class MibeZoAttributes(
    val highest: List<WeeklyMibeZoPlayerDto>?,
    val recentWinsAttributes: RecentWinsAttributes?,
)
