/*
 * Shows jackpot banners in two layouts, chosen by item viewType: a highest-jackpot ticker with a
 * provider label, or a total jackpot built on BaseJackpotViewHolder. Both holders route clicks to
 * the optional GameClickListener's onBannerClick, and do nothing when it is null. Diffing uses
 * GameDiffCallback, whose payloads let a holder animate a changed amount instead of fully
 * rebinding.
 */
package cz.garrimex.hry.games.adapter

import recycler.BaseViewHolder
import recycler.BindingAdapter
import recycler.BindingViewHolder
import recycler.PayloadHandler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.databinding.ScoreBoardLayoutBinding
import app.databinding.ScoreTickerLayoutBinding
import core.extensions.isNotNullOrBlank
import app.format.CurrencyFormatter
import app.games.list.HighestJackpotItem
import app.games.list.JackpotItem
import cz.garrimex.hry.R
import com.robinhood.ticker.TickerView

class GameListAdapter(private val clickListener: GameClickListener?) :
    BindingAdapter<JackpotItem>(R.layout.item_jackpot_banner_total, GameDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JackpotItem> {
        return when (viewType) {
            // viewType 1 maps to the highest-jackpot layout and 2 to the total layout; any other
            // value throws.
            1 -> TickerViewHolder(inflate(parent, R.layout.item_jackpot_banner_highest))
            2 -> JackpotViewHolder(inflate(parent, R.layout.item_jackpot_banner_total))
            else -> throw IllegalStateException("$viewType is unsupported view type!")
        }
    }

    private inner class JackpotViewHolder(viewDataBinding: ScoreBoardLayoutBinding) :
        BaseJackpotViewHolder<ScoreBoardLayoutBinding>(viewDataBinding) {

        /**
         * These two views are what the base bind clips and fills with the formatted amount.
         */
        override val backgroundView: ImageView = viewDataBinding.iconPrimary
        override val valueTicker: TickerView = viewDataBinding.ticker

        init {
            // Set once in init: onBannerClick takes no item, so there is nothing to refresh per
            // bind.
            viewDataBinding.actionButton.setOnClickListener(::handleClick)
        }

        private fun handleClick(view: View) {
            clickListener?.onBannerClick()
        }
    }

    private inner class TickerViewHolder(viewDataBinding: ScoreTickerLayoutBinding) :
        BindingViewHolder<HighestJackpotItem, ScoreTickerLayoutBinding>(viewDataBinding), PayloadHandler {

        private val amountFormatter = CurrencyFormatter(context)

        init {
            // Only the divider view reacts to clicks in this layout.
            binding.divider.setOnClickListener(::handleClick)
        }

        private fun handleClick(view: View) {
            clickListener?.onBannerClick()
        }

        override fun bind(data: HighestJackpotItem) {
            super.bind(data)
            bindAmount(data, false)
        }

        private fun bindAmount(data: HighestJackpotItem, animate: Boolean) {
            // As in the base holder, animation is used only when the ticker already shows a value.
            val animateText = animate && binding.ticker.text.isNotNullOrBlank()
            // The provider label is refreshed on payload binds as well as on full binds.
            binding.label.text = amountFormatter.formatProviderName(data.provider)
            // formatAmount is called here without a pattern, unlike the total holder, which passes
            // "#,##0".
            binding.ticker.setText(amountFormatter.formatAmount(data.value), animateText)
        }

        /**
         * Uses the first HighestJackpotItem found among the payloads, and returns false when there
         * is none.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean {
            return payloads
                .filterIsInstance<HighestJackpotItem>()
                .firstOrNull()?.let {
                    bindAmount(it, true)
                    true
                } ?: false
        }
    }
}
