/*
 * A single stateless list entry with view type 100 that matches only itself in both diff checks.
 */
package seldarel.ui

object IdleItem : DiffableItem2 {

    override val viewType: Int get() =
        100

    override fun isSameItem(other: DiffableItem2): Boolean =
        other is IdleItem

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is IdleItem
}
