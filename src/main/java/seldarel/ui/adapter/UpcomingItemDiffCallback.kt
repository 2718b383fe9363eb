/*
 * Hands every DiffUtil decision to the DiffableItem2 items, so identity, content equality and
 * partial-update payloads come from each item's own isSameItem, isContentSame and
 * getChangePayload.
 */
package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.DiffableItem2

object UpcomingItemDiffCallback : DiffUtil.ItemCallback<DiffableItem2>() {
    override fun areItemsTheSame(oldItem: DiffableItem2, newItem: DiffableItem2): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: DiffableItem2, newItem: DiffableItem2): Boolean {
        return oldItem.isContentSame(newItem)
    }

    /**
     * A null payload makes RecyclerView rebind the whole row instead of applying a partial update.
     */
    override fun getChangePayload(oldItem: DiffableItem2, newItem: DiffableItem2): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
