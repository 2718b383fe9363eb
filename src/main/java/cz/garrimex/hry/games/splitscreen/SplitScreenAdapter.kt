/*
 * Lists split-screen entries in a RecyclerView and picks a layout per item from each item's
 * viewType. Type 1 binds a game row whose taps go to the ItemClickListener, and type 2 inflates an
 * empty-state layout with no click handling. List updates are diffed through ItemDiffCallback,
 * which leaves identity and content checks to the items themselves.
 */
package cz.garrimex.hry.games.splitscreen

import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import databinding.ItemSplitScreenBinding
import app.games.list.SplitScreenGameItem
import app.games.list.SplitScreenItem
import cz.garrimex.hry.R

class SplitScreenAdapter(
        private val clickListener: ItemClickListener
) : BindingAdapter<SplitScreenItem>(R.layout.item_split_screen_game, ItemDiffCallback) {

    fun interface ItemClickListener {
        fun onItemClick(item: SplitScreenGameItem)
    }

    /**
     * Identity decides whether a row is kept or replaced, and content equality decides whether a
     * kept row is rebound.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<SplitScreenItem>() {
        override fun areItemsTheSame(oldItem: SplitScreenItem, newItem: SplitScreenItem) =
                oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: SplitScreenItem, newItem: SplitScreenItem) =
                oldItem.isContentSame(newItem)
    }

    override fun getItemViewType(position: Int): Int =
            getItem(position).viewType


    /**
     * Any viewType other than 1 or 2 throws, so a new SplitScreenItem type needs its own branch
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out SplitScreenItem, out ViewDataBinding> {
        return when (viewType) {
            1 -> inflateBinding<ItemSplitScreenBinding>(parent)
                    .let(::ItemViewHolder)
            2 -> BindingViewHolder<SplitScreenItem, ViewDataBinding>(
                    inflate(parent, R.layout.item_split_screen_empty)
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
            // The listener is replaced on every bind, so a recycled view reports its current item
            // rather than the one it showed before.
            itemView.setOnClickListener { view -> handleClick(data, view) }
        }
    }

}
