/*
 * Matches ProductItems by id, and treats them as unchanged only when the whole items are equal.
 */
package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.DiffUtil
import app.games.list.ProductItem

internal object CategoryDiffCallback : DiffUtil.ItemCallback<ProductItem>() {

    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean = oldItem.id == newItem.id
}
