/*
 * Shows a mixed list of jackpot rows in which each item's span size is also its view type, and
 * that number picks the holder: 1 is a provider title, 2 is a jackpot amount card and 3 is a
 * button for the provider's games. Rows are diffed through ProviderDiffCallback2.
 * AmountChangePayload lets a card change only its ticker text, and bindPayloads reports whether a
 * payload was handled. Button taps go to the OnProviderClickListener given at construction.
 */
package cz.garrimex.hry.jackpots.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import recycler.BindingAdapter
import recycler.BindingViewHolder
import recycler.PayloadHandler
import cz.garrimex.hry.R
import app.view.binding.setOptionalImageResource
import app.databinding.AbstractTickerCardBinding
import app.databinding.ActionButtonBinding2
import app.databinding.LabelBinding2
import app.jackpot2.AmountChangePayload
import app.jackpot2.GameProvider
import app.jackpot2.JackpotButtonItem
import app.jackpot2.JackpotItem
import app.jackpot2.JackpotTitleItem
import app.jackpot2.JackpotValueItem
import java.math.BigDecimal

class JackpotListAdapter(
    private val clickListener: OnProviderClickListener
    ) : BindingAdapter<JackpotItem>(R.layout.item_jackpot_title, ProviderDiffCallback2) {

    interface OnProviderClickListener {
        fun onProviderSelected(provider: GameProvider)
    }

    /**
     * Because the span size doubles as the view type, two item kinds must never share a span size,
     * or onCreateViewHolder would build the wrong holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.spanSize
    }

    /**
     * Any span size other than 1, 2 or 3 throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out JackpotItem, out ViewDataBinding> {
        return when (viewType) {
            2 -> JackpotViewHolder(inflate<AbstractTickerCardBinding>(parent, R.layout.item_jackpot_value))

            1 -> TextViewHolder(inflate<LabelBinding2>(parent, R.layout.item_jackpot_title))

            3 -> ProviderViewHolder(inflate<ActionButtonBinding2>(parent, R.layout.item_jackpot_games_button))
            else -> error("The view type $viewType is not supported in JackpotListAdapter")
        }
    }

    private inner class ProviderViewHolder(viewDataBinding: ActionButtonBinding2)
        : BindingViewHolder<JackpotButtonItem, ActionButtonBinding2>(viewDataBinding) {

        init {
            // The tap handler reads the item from the binding at tap time, so a recycled holder
            // reports whichever item was bound last.
            binding.button.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: View) {
            val item = binding.viewModel
            // A tap before any bind, or on an item without a provider, is ignored.
            if (item != null) {
                item.provider?.let { clickListener.onProviderSelected(it) }
            }
        }

        override fun bind(data: JackpotButtonItem) {
            super.bind(data)

            // A new formatter is built from the holder's context on every bind.
            val textFormatter = JackpotTextFormatter(context)
            binding.button.text = textFormatter.formatTitle(data.provider)
        }
    }

    private inner class TextViewHolder(
        viewDataBinding: LabelBinding2
    ) : BindingViewHolder<JackpotTitleItem, LabelBinding2>(viewDataBinding) {

        override fun bind(data: JackpotTitleItem) {
            super.bind(data)
            val textFormatter = JackpotTextFormatter(context)
            binding.textView.text = textFormatter.formatSubtitle(data.provider)
        }
    }

    private inner class JackpotViewHolder(
        viewDataBinding: AbstractTickerCardBinding
    ) : BindingViewHolder<JackpotValueItem, AbstractTickerCardBinding>(viewDataBinding), PayloadHandler {

        /**
         * The formatter is created once per holder and reused for full binds and payload updates.
         */
        private val formatter: JackpotTextFormatter
        init {
            formatter = JackpotTextFormatter(context)

            // With outline clipping off, content drawn past the card and layout bounds stays
            // visible.
            binding.cardView.clipToOutline = false
            binding.contentLayout.clipToOutline = false
        }

        private fun showAmount(newValue: BigDecimal) {
            binding.tickerView.text = formatter.formatAmount(newValue)
        }

        /**
         * Only the first AmountChangePayload in the batch is shown and other payload types are
         * ignored. The method returns false when no such payload is present.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean {
            val payload = payloads.filterIsInstance<AmountChangePayload>().firstOrNull()
            if (payload != null) {
                showAmount(payload.valueInCzk)
            }
            return payload != null
        }

        override fun bind(data: JackpotValueItem) {
            super.bind(data)
            // The theme is looked up per item, so rows from different providers are styled
            // independently.
            val theme = JackpotThemeProvider.themeFor(data.provider)
            binding.tickerView.apply {
                // The false argument skips the ticker animation on a full bind, so animated
                // changes come only through bindPayloads.
                setText(formatter.formatAmount(data.value), false)
                setTextColor(theme.getTierColor(context, data.jackpotType))
            }
            binding.titleView.apply {
                // When the theme has no label for this tier, the text becomes null and the title
                // shows nothing.
                text = theme.getTierLabelRes(data.jackpotType)
                    ?.let { context.getString(it) }
                setTextColor(theme.getTierColor(context, data.jackpotType))
            }
            // The logo is set when the theme has one for this tier, otherwise it is cleared.
            val logoRes = theme.getTierLogoRes(data.jackpotType)
            if (logoRes != null) {
                binding.iconView.setOptionalImageResource(logoRes)
            } else {
                binding.iconView.setImageDrawable(null)
            }
        }
    }
}
