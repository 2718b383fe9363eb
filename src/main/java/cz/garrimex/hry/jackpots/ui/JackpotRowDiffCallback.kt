/*
 * Diff callback that hands every decision to TotalJackpotItem itself. The payload is asked of the
 * new item, with the old one as argument. A null payload leaves RecyclerView to do a full rebind.
 */
package cz.garrimex.hry.jackpots.ui

import androidx.recyclerview.widget.DiffUtil
import app.games.list.TotalJackpotItem

internal object JackpotRowDiffCallback : DiffUtil.ItemCallback<TotalJackpotItem>() {

    override fun areContentsTheSame(oldItem: TotalJackpotItem, newItem: TotalJackpotItem): Boolean =
        oldItem.isContentSame(newItem)

    override fun areItemsTheSame(oldItem: TotalJackpotItem, newItem: TotalJackpotItem): Boolean =
        oldItem.isSameItem(newItem)

    override fun getChangePayload(oldItem: TotalJackpotItem, newItem: TotalJackpotItem): TotalJackpotItem? =
        newItem.getChangePayload(oldItem)
}
