package cz.garrimex.hry.games.splitscreen

import adapter.BindingAdapter
import adapter.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.n_2
import androidx.recyclerview.widget.j_2
import databinding.ItemSplitScreenBinding
import app.games.list.SplitScreenGameItem
import app.games.list.SplitScreenItem
import app.base2.StringIds

class SplitScreenAdapter(
        private val clickListener: ItemClickListener
) : BindingAdapter<SplitScreenItem>(StringIds.itemSplitScreen, ItemDiffCallback) {

    /**
     * Being a fun interface lets callers pass a lambda, as the dialog does.
     */
    fun interface ItemClickListener {
        fun onItemClick(item: SplitScreenGameItem)
    }

    /**
     * a matches identity through isSameItem; b compares contents through isContentSame.
     */
    private object ItemDiffCallback : j_2.f_2<SplitScreenItem>() {
        override fun a(oldItem: SplitScreenItem, newItem: SplitScreenItem) =
                oldItem.isSameItem(newItem)

        override fun b(oldItem: SplitScreenItem, newItem: SplitScreenItem) =
                oldItem.isContentSame(newItem)
    }

    /**
     * The view type comes from the item itself and must be 1 or 2, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int =
            getItem(position).viewType


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out SplitScreenItem, out n_2> {
        return when (viewType) {
            1 -> inflateBinding<ItemSplitScreenBinding>(parent)
                    .let(::ItemViewHolder)
            // Label rows use the plain holder and get no click listener.
            2 -> BindingViewHolder<SplitScreenItem, n_2>(
                    inflate(parent, StringIds.itemSplitScreenLabel)
            )
            else -> throw IllegalStateException("Unsupported view type $viewType!")
        }
    }

    private inner class ItemViewHolder(viewDataBinding: ItemSplitScreenBinding) :
            BindingViewHolder<SplitScreenGameItem, ItemSplitScreenBinding>(viewDataBinding) {

        private fun handleClick(data: SplitScreenGameItem, view: View) {
            clickListener.onItemClick(data)
        }

        override fun bind(data: SplitScreenGameItem) {
            super.bind(data)
            // The listener is set again on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener { view -> handleClick(data, view) }
        }
    }

}
