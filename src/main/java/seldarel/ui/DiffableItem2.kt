package seldarel.ui

/**
 * Item comparison contract for list diffing; change payload defaults to null.
 */
interface DiffableItem2 {
    fun isSameItem(other: DiffableItem2): Boolean
    fun isContentSame(other: DiffableItem2): Boolean
    fun getChangePayload(newItem: DiffableItem2): Any? = null
    val viewType: Int
}
