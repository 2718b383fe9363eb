/*
 * One recent win: key, game, player, optional image, amount and a Long interval.
 */
package jalronix

import java.math.BigDecimal

data class JalroNixRecentWinItem(
    val key: String,
    val gameId: Int,
    val gameName: String,
    val playerName: String,
    val imageUrl: String?,
    val winCzk: BigDecimal,
    val interval: Long
)
