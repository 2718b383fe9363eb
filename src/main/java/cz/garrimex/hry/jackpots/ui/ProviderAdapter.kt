/*
 * Horizontal carousel of provider buttons. Each button shows the provider's display name, is
 * marked chosen when its item is selected, and reports taps through a single-method listener.
 * ProviderDiffCallback keys rows by provider and supplies no payload, so a selection change
 * rebinds the whole button.
 */
package cz.garrimex.hry.jackpots.ui

import recycler.BindingAdapter
import recycler.BindingViewHolder
import android.view.ViewGroup
import app.databinding.BonusListButtonBinding
import app.format.providerName
import cz.garrimex.hry.R
import app.jackpot2.GameProvider
import app.jackpot2.JackpotCarouselItem

class ProviderAdapter(
    private val clickListener: OnProviderClickListener,
) : BindingAdapter<JackpotCarouselItem>(
    R.layout.item_jackpot_carousel_button,
    ProviderDiffCallback,
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<JackpotCarouselItem, *> =
        ProviderViewHolder(createBinding(parent) as BonusListButtonBinding)

    private inner class ProviderViewHolder(viewDataBinding: BonusListButtonBinding) :
        BindingViewHolder<JackpotCarouselItem, BonusListButtonBinding>(viewDataBinding) {

        override fun bind(data: JackpotCarouselItem) {
            super.bind(data)

            binding.bonusListButton.run {
                chosen = data.isSelected
                text = data.provider.providerName(context)
                // The listener is set again on every bind, so a recycled holder always reports the
                // provider it currently shows.
                setOnClickListener { onClick(data) }
            }
        }

        private fun onClick(data: JackpotCarouselItem) {
            clickListener.onProviderClick(data.provider)
        }
    }

    /**
     * Declared as a fun interface so that a method reference, such as the fragment's handler, can
     * be passed in directly.
     */
    fun interface OnProviderClickListener {
        fun onProviderClick(provider: GameProvider)
    }
}
