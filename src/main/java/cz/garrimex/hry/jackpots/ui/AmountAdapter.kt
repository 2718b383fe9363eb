/*
 * Binds jackpot rows as a tier label above a price ticker, both coloured by the theme of the row's
 * provider. DiffUtil picks between a full bind and an amount-only update. When AmountDiffCallback
 * supplies an AmountChangePayload, bindPayloads refreshes just the ticker text. The label text,
 * its visibility and both colours stay as the last full bind set them.
 */
package cz.garrimex.hry.jackpots.ui

import recycler.BindingAdapter
import recycler.BindingViewHolder
import recycler.PayloadHandler
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.TickerBinding
import core.extensions.isNotNullOrBlank
import app.format.formatPrice
import app.jackpot2.AmountChangePayload
import app.jackpot2.Jackpot
import cz.garrimex.hry.R
import java.math.BigDecimal

class AmountAdapter : BindingAdapter<Jackpot>(
    R.layout.item_jackpot_in_filter,
    AmountDiffCallback,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Jackpot, *> {
        return AmountViewHolder(createBinding(parent) as TickerBinding)
    }

    private inner class AmountViewHolder(viewDataBinding: TickerBinding) :
        BindingViewHolder<Jackpot, TickerBinding>(viewDataBinding),
        PayloadHandler {

        /**
         * Only the first AmountChangePayload in the list is used, so if two are queued the earlier
         * value is shown. Returns false when none is present, so the update is not reported as
         * handled here.
         */
        override fun bindPayloads(payloads: List<Any>): Boolean =
            payloads.filterIsInstance<AmountChangePayload>()
                .firstOrNull()
                ?.also { bindAmount(it.valueInCzk) }
                ?.let { true }
                ?: false

        override fun bind(data: Jackpot) {
            super.bind(data)

            val theme = JackpotThemeProvider.themeFor(data.provider)
            binding.textView.run {

                // Themes without a label for this tier return null, which leaves the text null and
                // hides the label view. The ticker below is still shown.
                val label = theme.getTierLabelRes(data.tier)
                    ?.let(context::getString)
                text = label

                isVisible = label.isNotNullOrBlank()

                setTextColor(theme.getTierColor(context, data.tier))
            }
            binding.tickerView.run {
                setText(formatPrice(data.valueInCzk, context), false)
                setTextColor(theme.getTierColor(context, data.tier))
            }
        }

        private fun bindAmount(newValue: BigDecimal) {
            binding.tickerView.setText(formatPrice(newValue, context))
        }
    }
}
