/*
 * Holds the game detail fields that BreadcrumbLogger writes into a breadcrumb.
 */
package app.breadcrumbs

import cz.garrimex.hostpage.games.PlayMode

data class GameDetailBreadcrumb(
    val screenName: String = "GameDetailFragment",
    val gameName: String,
    val gameId: Int,
    val playMode: PlayMode
)
