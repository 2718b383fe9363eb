/*
 * Shows vendors as chips from R.layout.item_filter_chip, diffed by IdDiffCallback; tapping a chip
 * or its close icon hands that chip's item to ChipClickListener.
 */
package cz.garrimex.hry.games.adapter

import android.view.ViewGroup
import recycler.BindingAdapter
import recycler.BindingViewHolder
import app.databinding.ChipViewBinding
import app.games.list.VendorItem
import cz.garrimex.hry.R

class VendorChipAdapter(
    private val clickListener: ChipClickListener,
) : BindingAdapter<VendorItem>(R.layout.item_filter_chip, IdDiffCallback) {

    fun interface ChipClickListener {
        fun onChipAction(item: VendorItem)
    }

    /**
     * Narrows the declared binding type to ChipViewBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VendorItem, ChipViewBinding> {
        // The cast relies on R.layout.item_filter_chip producing a ChipViewBinding.
        return ChipViewHolder(createBinding(parent) as ChipViewBinding)
    }

    private inner class ChipViewHolder(viewDataBinding: ChipViewBinding) :
        BindingViewHolder<VendorItem, ChipViewBinding>(viewDataBinding) {

        override fun bind(data: VendorItem) {
            super.bind(data)

            binding().chip.apply {
                // The body and the close icon both call onChipAction, so the listener cannot tell
                // which one was tapped; both are set again on each bind for recycled chips.
                setOnClickListener {
                    clickListener.onChipAction(data)
                }
                setOnCloseIconClickListener {
                    clickListener.onChipAction(data)
                }
            }
        }
    }
}
