/*
 * Shows button items in a list, each inflated from the chat button layout, and hands the tapped
 * item to the click listener supplied at construction. Diffing treats items with the same id as
 * the same row and uses full equality to decide whether that row must be rebound.
 */
package app.messages

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import recycler.BindingAdapter
import recycler.BindingViewHolder
import cz.garrimex.hry.R
import app.chat.item.ButtonItem
import app.databinding.ButtonOnlyBinding

/**
 * Adapter that displays options buttons.
 */
class ItemAdapter(
    private val clickListener: ItemClickListener,
) : BindingAdapter<ButtonItem>(R.layout.item_chat_button, ItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ButtonItem, *> =
        ItemViewHolder(inflate(parent, R.layout.item_chat_button))

    // <editor-fold desc="View holder">
    private inner class ItemViewHolder(
        viewDataBinding: ButtonOnlyBinding,
    ) : BindingViewHolder<ButtonItem, ButtonOnlyBinding>(viewDataBinding) {

        override fun bind(data: ButtonItem) {
            super.bind(data)
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now and not one it showed before.
            binding.button.setOnClickListener { clickListener.onItemClick(data) }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Click listener">
    fun interface ItemClickListener {
        fun onItemClick(item: ButtonItem)
    }
    // </editor-fold>

    // <editor-fold desc="Diff">
    private object ItemDiffCallback : DiffUtil.ItemCallback<ButtonItem>() {
        override fun areContentsTheSame(oldItem: ButtonItem, newItem: ButtonItem) = oldItem == newItem
        override fun areItemsTheSame(oldItem: ButtonItem, newItem: ButtonItem) = oldItem.id == newItem.id
    }
    // </editor-fold>
}
