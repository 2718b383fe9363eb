/*
 * Wraps an Android Context so callers can format a provider label and a price without passing the
 * context; both methods fill string resource templates.
 */
package app.format

import android.content.Context
import cz.garrimex.hry.R
import app.jackpot2.GameProvider
import java.math.BigDecimal

class CurrencyFormatter(private val context: Context) {

    fun formatProviderName(provider: GameProvider): String {
        val providerName = provider.providerName(context)
        return context.getString(R.string.providerLabel, providerName)
    }

    fun formatAmount(value: BigDecimal, format: String = "#,##0.00"): String {
        return formatPrice(value, context, format)
    }
}
