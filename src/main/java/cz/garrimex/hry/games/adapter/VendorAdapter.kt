/*
 * Lists vendors in R.layout.item_filter_dialog_item rows, diffed by IdDiffCallback, and forwards a
 * tap on a row's chip to VendorClickListener with that row's item.
 */
package cz.garrimex.hry.games.adapter

import android.view.ViewGroup
import recycler.BindingAdapter
import recycler.BindingViewHolder
import app.databinding.AbstractChipLabelBinding
import app.games.list.VendorItem
import cz.garrimex.hry.R

class VendorAdapter(
    private val vendorClickListener: VendorClickListener,
) : BindingAdapter<VendorItem>(R.layout.item_filter_dialog_item, IdDiffCallback) {

    /**
     * A fun interface, so callers can pass a lambda for the single callback.
     */
    fun interface VendorClickListener {
        fun onVendorClick(item: VendorItem)
    }

    /**
     * Casting fails at runtime unless R.layout.item_filter_dialog_item inflates an
     * AbstractChipLabelBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VendorItem, *> {
        return VendorViewHolder(createBinding(parent) as AbstractChipLabelBinding)
    }

    private inner class VendorViewHolder(viewDataBinding: AbstractChipLabelBinding) :
        BindingViewHolder<VendorItem, AbstractChipLabelBinding>(viewDataBinding) {

        override fun bind(data: VendorItem) {
            super.bind(data)
            // Set again on every bind so a recycled row reports the vendor it now shows.
            binding().chip.setOnClickListener {
                vendorClickListener.onVendorClick(data)
            }
        }
    }
}
