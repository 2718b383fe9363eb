/*
 * A leaderboard header entry with view type 4, compared by contestId in equals and hashing.
 */
package seldarel.ui

class LeaderBoardHeader(
    override val contestId: String,
) : 
    DiffableItem2,
    ContestItem {

    override val viewType: Int get() =
        4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardHeader) return false

        if (contestId != other.contestId) return false

        return true
    }

    /**
     * Any two headers count as the same item, while isContentSame also needs the same contestId.
     */
    override fun isSameItem(other: DiffableItem2): Boolean =
        other is LeaderBoardHeader

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is LeaderBoardHeader && contestId == other.contestId

    override fun hashCode(): Int =
        contestId.hashCode()

    override fun toString(): String =
        "LeaderBoardHeader(contestId=$contestId)"
}
