/*
 * Delegates DiffUtil's identity and content checks to the BonusItem methods, so each item type
 * decides its own diff rules.
 */
package feed

import androidx.recyclerview.widget.DiffUtil
import bonus2.BonusItem

internal object DiffCallback : DiffUtil.ItemCallback<BonusItem>() {


    override fun areItemsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean =
        oldItem.areItemsTheSame(newItem)


    override fun areContentsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean =
        oldItem.areContentsTheSame(newItem)

}
