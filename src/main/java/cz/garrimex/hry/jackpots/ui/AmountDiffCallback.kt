/*
 * Matches jackpot rows by tier plus provider and compares their contents with equals. Whenever the
 * contents differ, the payload carries only the new CZK value, so other changed fields are not
 * rebound through it.
 */
package cz.garrimex.hry.jackpots.ui

import androidx.recyclerview.widget.DiffUtil
import app.jackpot2.AmountChangePayload
import app.jackpot2.Jackpot

internal object AmountDiffCallback : DiffUtil.ItemCallback<Jackpot>() {

    override fun areContentsTheSame(oldItem: Jackpot, newItem: Jackpot): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Jackpot, newItem: Jackpot): Boolean =
        oldItem.tier == newItem.tier && oldItem.provider == newItem.provider

    override fun getChangePayload(oldItem: Jackpot, newItem: Jackpot): AmountChangePayload =
        AmountChangePayload(newItem.valueInCzk)
}
