/*
 * Represents one game tile in the bonus list: it carries game data through GameInfo and
 * list-diffing rules through BonusItem.
 */
package bonus2

import app.games.list.GameInfo
import app.utils.VerticalBias
import cz.garrimex.hry.games.model.enums.GameOrientation

data class BonusGameItem(
    override val id: Int,
    override val imageUrl: String?,
    override val imageVerticalBias: VerticalBias?,
    override val name: String,
    val orientation: GameOrientation,
    override val isFavourite: Boolean,
    val codeName: String,
    override val jackpotUrl: String?,
) : GameInfo, BonusItem {

    /**
     * View type 6, distinct from the other BonusItem rows, which use 1 to 5.
     */
    override val viewType: Int
        get() = 6

    /**
     * Identity is the id alone, so a game whose favourite flag changes stays the same row, and
     * areContentsTheSame reports that change through data-class equality over all eight
     * properties.
     */
    override fun areItemsTheSame(other: BonusItem): Boolean {
        return other is BonusGameItem && other.id == this.id
    }

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return this == other
    }
}
