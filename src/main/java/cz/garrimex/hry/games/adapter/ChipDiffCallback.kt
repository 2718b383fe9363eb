/*
 * Uses full equality for both identity and content, so a chip with any changed field counts as
 * removed and re-inserted rather than updated.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.CalverioPointsItem

internal object ChipDiffCallback : DiffUtil.ItemCallback<CalverioPointsItem>() {

    override fun areContentsTheSame(oldItem: CalverioPointsItem, newItem: CalverioPointsItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: CalverioPointsItem, newItem: CalverioPointsItem) = oldItem == newItem
}
