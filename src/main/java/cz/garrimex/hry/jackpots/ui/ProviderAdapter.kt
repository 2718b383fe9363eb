package cz.garrimex.hry.jackpots.ui

import adapters.BindingAdapter
import adapters.BindingViewHolder
import android.view.ViewGroup
import app.databinding.BonusListButtonBinding
import format.providerName
import app.jackpot2.GameProvider
import app.jackpot2.JackpotCarouselItem
import res.LayoutIds

class ProviderAdapter(
    private val clickListener: OnProviderClickListener,
) : BindingAdapter<JackpotCarouselItem>(
    LayoutIds.itemJackpotProvider,
    ProviderDiffCallback,
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<JackpotCarouselItem, *> =
        ProviderViewHolder(parent.createBinding())

    private inner class ProviderViewHolder(viewDataBinding: BonusListButtonBinding) :
        BindingViewHolder<JackpotCarouselItem, BonusListButtonBinding>(viewDataBinding) {

        override fun bind(data: JackpotCarouselItem) {
            super.bind(data)

            binding.bonusListButton.run {
                // The chosen state comes only from the item, so the highlight moves only when a
                // new list is submitted.
                setChosen(data.isSelected)
                setText(providerName(data.provider, context))
                // Reset on every bind so a recycled holder reports the provider it currently
                // shows.
                setOnClickListener { onClick(data) }
            }
        }

        private fun onClick(data: JackpotCarouselItem) {
            clickListener.onProviderClick(data.provider)
        }
    }

    /**
     * Declared as a fun interface so a method reference such as this::onProviderSelected can be
     * passed directly.
     */
    fun interface OnProviderClickListener {
        fun onProviderClick(provider: GameProvider)
    }
}
