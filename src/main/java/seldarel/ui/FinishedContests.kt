/*
 * A list entry with view type 11 that carries a link to finished contests.
 */
package seldarel.ui

class FinishedContests(
    val url: String,
) : DiffableItem2,
    DiffableItem {

    override val viewType: Int get() =
        11

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedContests) return false

        if (url != other.url) return false

        return true
    }

    /**
     * Any two FinishedContests count as the same item with the same content, whatever their url,
     * while equals also compares url.
     */
    override fun isSameItem(other: DiffableItem2): Boolean =
        other is FinishedContests

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is FinishedContests

    override fun hashCode(): Int =
        url.hashCode()

    override fun toString(): String =
        "FinishedContests(url=$url)"
}
