/*
 * Two DiffUtil callbacks that delegate identity and content checks to the items' own comparison
 * methods. For JackpotItem a change payload is also produced, which is what the holders'
 * bindPayloads later receive for a partial rebind.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.GameItem
import app.games.list.JackpotItem

internal object GameDiffCallback : DiffUtil.ItemCallback<JackpotItem>() {
    override fun areContentsTheSame(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isContentSame(newItem)
    }

    override fun areItemsTheSame(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    /**
     * The call is made on the new item, with the old item as its argument.
     */
    override fun getChangePayload(oldItem: JackpotItem, newItem: JackpotItem): Any? {
        return newItem.getChangePayload(oldItem)
    }
}

internal object GameItemDiffCallback : DiffUtil.ItemCallback<GameItem>() {

    override fun areContentsTheSame(
        oldItem: GameItem,
        newItem: GameItem,
    ): Boolean {
        return oldItem.isContentSameAs(newItem)
    }

    override fun areItemsTheSame(
        oldItem: GameItem,
        newItem: GameItem,
    ): Boolean {
        return oldItem.isSameItemAs(newItem)
    }
}
