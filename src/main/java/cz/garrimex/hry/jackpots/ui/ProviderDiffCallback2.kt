/*
 * Passes DiffUtil's identity, content and payload checks to the items themselves. The payload is
 * requested from the new item and given the old one, so the new item describes what changed.
 */
package cz.garrimex.hry.jackpots.ui

import androidx.recyclerview.widget.DiffUtil
import app.jackpot2.JackpotItem

internal object ProviderDiffCallback2 : DiffUtil.ItemCallback<JackpotItem>() {
    override fun areItemsTheSame(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: JackpotItem, newItem: JackpotItem): Boolean {
        return oldItem.isSameContent(newItem)
    }

    override fun getChangePayload(oldItem: JackpotItem, newItem: JackpotItem): Any? {
        return newItem.getChangePayload(oldItem)
    }
}
