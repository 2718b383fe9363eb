package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.ParcelableItem

object BonusItemDiffCallback : DiffUtil.ItemCallback<ParcelableItem>() {
    /**
     * a delegates to b, so both checks come down to full equality of the two items.
     */
    override fun a(oldItem: ParcelableItem, newItem: ParcelableItem): Boolean {
        return b(oldItem, newItem)
    }

    override fun b(oldItem: ParcelableItem, newItem: ParcelableItem): Boolean {
        return oldItem == newItem
    }
}
