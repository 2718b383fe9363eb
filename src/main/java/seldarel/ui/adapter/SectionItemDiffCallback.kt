/*
 * Tells DiffUtil how to compare ListItem sections: equal items count as the same, and same items
 * are never reported as changed.
 */
package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.ListItem

object SectionItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return true
    }
}
