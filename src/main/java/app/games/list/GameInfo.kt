/*
 * Read-only fields that Game and GameItem share, so callers can treat both alike.
 */
package app.games.list

import app.utils.VerticalBias

interface GameInfo {

    val id: Int

    val imageUrl: String?

    val imageVerticalBias: VerticalBias?

    val name: String

    val isFavourite: Boolean

    val jackpotUrl: String?
}
