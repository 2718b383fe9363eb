package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.JackpotItem

/**
 * Identity, content and payload decisions all come from JackpotItem itself; the payload is built
 * by the new item from the old one.
 */
internal object GameDiffCallback : DiffUtil.ItemCallback<JackpotItem>() {
    override fun a(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun b(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isContentSame(newItem)
    }

    override fun c(oldItem: JackpotItem, newItem: JackpotItem): Any? {
        return newItem.getChangePayload(oldItem)
    }
}
