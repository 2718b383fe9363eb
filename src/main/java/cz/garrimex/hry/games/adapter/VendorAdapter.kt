package cz.garrimex.hry.games.adapter

import android.view.ViewGroup
import base.BindingAdapter
import base.BindingViewHolder
import app.databinding.AbstractChipLabelBinding
import app.games.list.VendorItem
import app.base2.StringIds

class VendorAdapter(
    private val vendorClickListener: VendorClickListener,
) : BindingAdapter<VendorItem>(StringIds.abstractChipLabel, IdDiffCallback) {

    interface VendorClickListener {
        fun onVendorClick(item: VendorItem)
    }

    /**
     * Casting fails at runtime unless StringIds.abstractChipLabel inflates an
     * AbstractChipLabelBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VendorItem, *> {
        return VendorViewHolder(createBinding(parent) as AbstractChipLabelBinding)
    }

    private inner class VendorViewHolder(viewDataBinding: AbstractChipLabelBinding) :
        BindingViewHolder<VendorItem, AbstractChipLabelBinding>(viewDataBinding) {

        /**
         * Re-registering on each bind keeps the lambda tied to the current item after recycling.
         */
        override fun bind(data: VendorItem) {
            super.bind(data)
            binding().chip.setOnClickListener {
                vendorClickListener.onVendorClick(data)
            }
        }
    }
}
