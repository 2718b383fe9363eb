/*
 * Shows games in rows inflated from R.layout.item_game_narrow; each bound row sends a tap on its
 * first icon to onPrimaryAction and a tap on its second icon to onSecondaryAction, passing that
 * row's item.
 */
package cz.garrimex.hry.games.adapter

import android.view.ViewGroup
import recycler.BindingAdapter
import recycler.BindingViewHolder
import app.databinding.ImageActionsBinding
import app.games.list.GameItem
import cz.garrimex.hry.R

class GameAdapter(
    private val clickListener: GameClickListener,
) : BindingAdapter<GameItem>(R.layout.item_game_narrow, GameItemDiffCallback) {

    interface GameClickListener {
        fun onPrimaryAction(item: GameItem)

        fun onSecondaryAction(item: GameItem)
    }

    private inner class GameViewHolder(viewDataBinding: ImageActionsBinding) :
        BindingViewHolder<GameItem, ImageActionsBinding>(viewDataBinding) {

        override fun bind(data: GameItem) {
            super.bind(data)
            // Set on every bind, replacing the old listener, so a recycled row reports its current
            // item.
            binding().secondIcon.setOnClickListener {
                clickListener.onSecondaryAction(data)
            }
            binding().firstIcon.setOnClickListener {
                clickListener.onPrimaryAction(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameItem, *> {
        // viewType is ignored, and the cast holds only if the layout inflates an
        // ImageActionsBinding.
        return GameViewHolder(createBinding(parent) as ImageActionsBinding)
    }
}
