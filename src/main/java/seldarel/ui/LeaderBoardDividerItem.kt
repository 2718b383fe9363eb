/*
 * A leaderboard divider entry with view type 8, tied to one contest.
 */
package seldarel.ui

class LeaderBoardDividerItem(
    override val contestId: String,
) : 
    DiffableItem2,
    ContestItem {

    override val viewType: Int get() =
        8

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardDividerItem) return false

        if (contestId != other.contestId) return false

        return true
    }

    /**
     * Both diff checks use equals, which compares only contestId, so two dividers for the same
     * contest match in both.
     */
    override fun isSameItem(other: DiffableItem2): Boolean =
        other == this

    override fun isContentSame(other: DiffableItem2): Boolean =
        other == this

    override fun hashCode(): Int =
        contestId.hashCode()

    override fun toString(): String =
        "LeaderBoardDividerItem(contestId=$contestId)"
}
