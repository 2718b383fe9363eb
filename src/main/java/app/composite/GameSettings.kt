/*
 * Groups a game with its play mode and an optional player id and token.
 */
package app.composite

import cz.garrimex.hostpage.games.PlayMode

data class GameSettings(
    val playerId: String?,
    val token: String?,
    val game: GameDetail,
    val playMode: PlayMode
)
