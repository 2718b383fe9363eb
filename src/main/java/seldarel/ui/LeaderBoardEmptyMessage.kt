/*
 * A contest-bound message entry with view type 5, compared by contestId in equals and hashing.
 */
package seldarel.ui

class LeaderBoardEmptyMessage(
    override val contestId: String,
) : 
    DiffableItem2,
    ContestItem {

    override val viewType: Int get() =
        5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardEmptyMessage) return false

        if (contestId != other.contestId) return false

        return true
    }

    /**
     * Any two instances count as the same item, while isContentSame also needs the same contestId.
     */
    override fun isSameItem(other: DiffableItem2): Boolean =
        other is LeaderBoardEmptyMessage

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is LeaderBoardEmptyMessage && contestId == other.contestId

    override fun hashCode(): Int =
        contestId.hashCode()

    override fun toString(): String =
        "LeaderBoardEmptyMessage(contestId=$contestId)"
}
