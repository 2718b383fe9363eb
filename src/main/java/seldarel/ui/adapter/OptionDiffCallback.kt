/*
 * Tells DiffUtil how to compare TopListOption entries: identity is full equality and content
 * compares only the type field.
 */
package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import seldarel.ui.TopListOption

object OptionDiffCallback : DiffUtil.ItemCallback<TopListOption>() {
    override fun areItemsTheSame(oldItem: TopListOption, newItem: TopListOption): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TopListOption, newItem: TopListOption): Boolean {
        return oldItem.type == newItem.type
    }
}
