/*
 * Keys carousel rows by provider alone and compares their contents with equals. Toggling
 * isSelected therefore counts as a content change of the same row.
 */
package cz.garrimex.hry.jackpots.ui

import androidx.recyclerview.widget.DiffUtil
import app.jackpot2.JackpotCarouselItem

internal object ProviderDiffCallback : DiffUtil.ItemCallback<JackpotCarouselItem>() {

    override fun areContentsTheSame(
        oldItem: JackpotCarouselItem,
        newItem: JackpotCarouselItem,
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: JackpotCarouselItem,
        newItem: JackpotCarouselItem,
    ): Boolean = oldItem.provider == newItem.provider
}
