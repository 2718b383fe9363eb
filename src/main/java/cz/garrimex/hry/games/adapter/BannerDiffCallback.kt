/*
 * Delegates DiffUtil's identity and content checks to the PrimaryBannerItem's own isSameItem and
 * isContentSame, so the items themselves decide both rules.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.PrimaryBannerItem

internal object BannerDiffCallback : DiffUtil.ItemCallback<PrimaryBannerItem>() {

    override fun areContentsTheSame(oldItem: PrimaryBannerItem, newItem: PrimaryBannerItem) = oldItem.isContentSame(newItem)

    override fun areItemsTheSame(oldItem: PrimaryBannerItem, newItem: PrimaryBannerItem) = oldItem.isSameItem(newItem)
}
