/*
 * Tells DiffUtil how to compare ParcelableItem rows, using plain equality for both checks.
 */
package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.ParcelableItem

object BonusItemDiffCallback : DiffUtil.ItemCallback<ParcelableItem>() {
    /**
     * Identity is full equality, so a changed item is treated as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: ParcelableItem, newItem: ParcelableItem): Boolean {
        return areContentsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: ParcelableItem, newItem: ParcelableItem): Boolean {
        return oldItem == newItem
    }
}
