/*
 * Displays ProductItems as suggestion chips in a single layout. A click on a chip passes its bound
 * item to the nested ItemClickListener, and CategoryDiffCallback matches items by id.
 */
package cz.garrimex.hry.games.adapter

import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import databinding.ItemSuggestionsChipBinding
import app.games.list.ProductItem
import res.LayoutIds

class ItemListAdapter(
    private val clickListener: ItemClickListener
) : BindingAdapter<ProductItem>(LayoutIds.item_suggestions_chip, CategoryDiffCallback) {
    /**
     * viewType is ignored because there is only one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ProductItem, *> {
        return ItemViewHolder(inflate(parent, LayoutIds.item_suggestions_chip))
    }

    private inner class ItemViewHolder(viewDataBinding: ItemSuggestionsChipBinding) : BindingViewHolder<ProductItem, ItemSuggestionsChipBinding>(viewDataBinding) {
        override fun bind(data: ProductItem) {
            super.bind(data)

            // Rebound on every bind, so a recycled chip reports its current item.
            binding.itemContainer.setOnClickListener { handleClick(data, it) }
        }

        private fun handleClick(data: ProductItem, view: View) {
            clickListener.onItemClick(data)
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: ProductItem)
    }
}
