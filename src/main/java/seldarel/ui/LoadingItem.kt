/*
 * A single stateless loading entry with view type 12 that matches only itself in both diff checks.
 */
package seldarel.ui

object LoadingItem :
    DiffableItem2,
    DiffableItem {

    override val viewType: Int get() =
        12

    override fun isSameItem(other: DiffableItem2): Boolean =
        other is LoadingItem

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is LoadingItem
}
