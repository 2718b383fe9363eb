/*
 * A shared holder for a total-jackpot item. Subclasses supply the background image and the ticker
 * view. This base formats the amount with the "#,##0" pattern and writes it into the ticker. A
 * full bind sets the text without animation, while a payload delivered through bindPayloads
 * animates the change.
 */
package cz.garrimex.hry.games.adapter

import recycler.BindingViewHolder
import recycler.PayloadHandler
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.format.CurrencyFormatter
import app.games.list.TotalJackpotItem
import com.robinhood.ticker.TickerView
import core.extensions.isNotNullOrBlank

abstract class BaseJackpotViewHolder<VB : ViewDataBinding>(viewDataBinding: VB) :
    BindingViewHolder<TotalJackpotItem, VB>(viewDataBinding), PayloadHandler {

    abstract val backgroundView: ImageView
    abstract val valueTicker: TickerView

    private val amountFormatter = CurrencyFormatter(context)

    override fun bind(data: TotalJackpotItem) {
        super.bind(data)

        // Clips the background image to its outline on every bind.
        backgroundView.clipToOutline = true

        bindAmount(data, false)
    }

    private fun bindAmount(data: TotalJackpotItem, animate: Boolean) {
        val amount = data.value
        // Animation runs only when the ticker already shows text, so the first value appears at
        // once instead of rolling in from empty.
        val animateText = animate && valueTicker.text.isNotNullOrBlank()

        valueTicker.setText(amountFormatter.formatAmount(amount, "#,##0"), animateText)
    }

    /**
     * Only the first TotalJackpotItem among the payloads is used. It returns true after rebinding
     * the amount, and false when the list holds no such item.
     */
    override fun bindPayloads(payloads: List<Any>): Boolean {
        return payloads
            .filterIsInstance<TotalJackpotItem>()
            .firstOrNull()?.let {
                bindAmount(it, true)
                true
            } ?: false
    }
}
