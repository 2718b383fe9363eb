/*
 * Holds one player's leaderboard row for a contest, where ranking, name and points may each be
 * absent. The view type depends on uiType, and both diff checks use full equality over all five
 * fields. So a change in any field, points included, makes the row count as a different item.
 */
package seldarel.ui

import cz.garrimex.hry.seldarel.model.PlayerUiType
import java.math.BigDecimal

class LeaderBoardPlayerItem(
    override val contestId: String,
    val ranking: Int?,
    val name: String? = null,
    val points: BigDecimal? = null,
    val uiType: PlayerUiType = PlayerUiType.NORMAL,
) : 
    DiffableItem2,
    ContestItem {

    /**
     * NORMAL and DIMMED share view type 6 and the two highlight styles share 7, so moving a row
     * between these groups changes its view type.
     */
    override val viewType: Int get() =
        when (uiType) {
            PlayerUiType.NORMAL, PlayerUiType.DIMMED -> 6
            PlayerUiType.GREEN_HIGHLIGHT, PlayerUiType.WHITE_HIGHLIGHT -> 7
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardPlayerItem) return false

        if (contestId != other.contestId) return false
        if (ranking != other.ranking) return false
        if (name != other.name) return false
        if (points != other.points) return false
        if (uiType != other.uiType) return false

        return true
    }

    override fun isSameItem(other: DiffableItem2): Boolean =
        other == this

    override fun isContentSame(other: DiffableItem2): Boolean =
        other == this

    /**
     * Combines the fields in the order equals checks them, using the 31 multiplier and 0 for null
     * fields, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = contestId.hashCode()
        result = 31 * result + (ranking?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + uiType.hashCode()
        return result
    }

    override fun toString(): String =
        "LeaderBoardPlayerItem(contestId=$contestId, ranking=$ranking, name=$name, points=$points, uiType=$uiType)"
}
