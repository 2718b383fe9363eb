/*
 * Shows ParcelableItem entries in rows that use the text-pair binding, comparing them with
 * BonusItemDiffCallback.
 */
package seldarel.ui.adapter

import android.view.ViewGroup
import app.base2.StringIds
import app.databinding.TextPairBaseBinding
import seldarel.ui.ParcelableItem
import recycler.BindingAdapter
import recycler.BindingViewHolder

class SeldaRelAdapter : BindingAdapter<ParcelableItem>(StringIds.stringIdg0, BonusItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ParcelableItem, TextPairBaseBinding> {
        // Uses the plain BindingViewHolder, so binding adds nothing beyond the base holder.
        return BindingViewHolder(createBinding(parent) as TextPairBaseBinding)
    }
}
