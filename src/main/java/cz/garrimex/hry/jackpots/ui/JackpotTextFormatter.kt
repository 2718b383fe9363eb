package cz.garrimex.hry.jackpots.ui

import android.content.Context
import format.formatPrice
import format.providerName
import app.jackpot2.GameProvider
import app.base2.StringIds
import java.math.BigDecimal

/**
 * Keeps the Context, so an instance must not outlive it.
 */
class JackpotTextFormatter(private val context: Context) {

    fun formatTitle(provider: GameProvider): String {
        val formattedName = providerName(provider, context)
        // The string resource must accept one format argument, the provider name.
        val title = context.getString(StringIds.jackpotTitle, formattedName)
        return title
    }

    fun formatSubtitle(provider: GameProvider): String {
        val formattedName = providerName(provider, context)
        // The string resource must accept one format argument, the provider name.
        val subtitle = context.getString(StringIds.jackpotSubtitle, formattedName)
        return subtitle
    }

    fun formatAmount(value: BigDecimal): String = formatPrice(value, context)
}
