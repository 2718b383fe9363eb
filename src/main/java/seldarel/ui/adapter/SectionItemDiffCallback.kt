package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.ListItem

object SectionItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun a(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    /**
     * b ignores both items and always reports a match.
     */
    override fun b(oldItem: ListItem, newItem: ListItem): Boolean {
        return true
    }
}
