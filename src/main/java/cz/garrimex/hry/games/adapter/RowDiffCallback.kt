package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.composite.DiffItem

private object RowDiffCallback : DiffUtil.ItemCallback<DiffItem>() {

    override fun a(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Boolean {
        return oldItem.isContentSameAs(newItem)
    }

    override fun b(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Boolean {
        return oldItem.isSameItemAs(newItem)
    }

    /**
     * Asks the new item for its payload against the old one; a null result makes RecyclerView
     * rebind the whole row.
     */
    override fun getChangePayload(
        oldItem: DiffItem,
        newItem: DiffItem,
    ): Any? {
        return newItem.getDiffPayload(oldItem)
    }
}
