/*
 * Lets DiffUtil compare DiffItem rows by handing each check to the items themselves.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.composite.DiffItem

internal object RowDiffCallback : DiffUtil.ItemCallback<DiffItem>() {

    override fun areContentsTheSame(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Boolean {
        return oldItem.isContentSameAs(newItem)
    }

    override fun areItemsTheSame(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Boolean {
        return oldItem.isSameItemAs(newItem)
    }

    override fun getChangePayload(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Any? {
        // Reached only for the same item with changed contents; the new item builds the payload
        // from the old one.
        return newItem.getDiffPayload(oldItem)
    }
}
