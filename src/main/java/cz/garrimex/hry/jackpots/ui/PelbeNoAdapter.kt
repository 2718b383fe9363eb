/*
 * Binds the total jackpot rows with a single holder type built from the banner header layout and
 * diffed with JackpotRowDiffCallback. The holder only names the background image and the value
 * ticker for BaseJackpotViewHolder to use.
 */
package cz.garrimex.hry.jackpots.ui

import android.view.ViewGroup
import android.widget.ImageView
import recycler.BindingAdapter
import recycler.BindingViewHolder
import cz.garrimex.hry.R
import app.databinding.JackpotResultBindingBase
import app.games.list.TotalJackpotItem
import com.robinhood.ticker.TickerView
import cz.garrimex.hry.games.adapter.BaseJackpotViewHolder

class PelbeNoAdapter : BindingAdapter<TotalJackpotItem>(R.layout.item_jackpot_banner_total_header, JackpotRowDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TotalJackpotItem, JackpotResultBindingBase> {
        // The cast throws ClassCastException if createBinding returns any other binding type.
        return BannerViewHolder(createBinding(parent) as JackpotResultBindingBase)
    }

    private inner class BannerViewHolder(binding: JackpotResultBindingBase) : BaseJackpotViewHolder<JackpotResultBindingBase>(binding) {
        override val backgroundView: ImageView = binding.imageViewJackpotTotalBackground
        override val valueTicker: TickerView = binding.textViewPelbeNoValue
    }
}
