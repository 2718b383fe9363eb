/*
 * Identifies VendorItems by id and treats content as unchanged only when the items are equal, so a
 * changed field rebinds the same row.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.VendorItem

object IdDiffCallback : DiffUtil.ItemCallback<VendorItem>() {

    override fun areContentsTheSame(oldItem: VendorItem, newItem: VendorItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: VendorItem, newItem: VendorItem): Boolean {
        return oldItem.id == newItem.id
    }
}
