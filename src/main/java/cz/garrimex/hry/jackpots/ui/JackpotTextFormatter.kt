/*
 * Builds provider-specific strings for the jackpot screen from resources, keeping the given
 * Context for the formatter's lifetime. Title and subtitle each insert the provider's display name
 * into their own format string. Amounts go through the shared price formatter.
 */
package cz.garrimex.hry.jackpots.ui

import android.content.Context
import app.format.formatPrice
import app.format.providerName
import cz.garrimex.hry.R
import app.jackpot2.GameProvider
import java.math.BigDecimal

class JackpotTextFormatter(private val context: Context) {

    fun formatTitle(provider: GameProvider): String {
        val formattedName = provider.providerName(context)
        val title = context.getString(R.string.jackpotTitle, formattedName)
        return title
    }

    fun formatSubtitle(provider: GameProvider): String {
        val formattedName = provider.providerName(context)
        val subtitle = context.getString(R.string.jackpotSubtitle, formattedName)
        return subtitle
    }

    fun formatAmount(value: BigDecimal): String = formatPrice(value, context)
}
