/*
 * Top-level helpers that turn a BigDecimal into a price string and a GameProvider into its
 * localized name, both through string resources.
 */
package app.format

import android.content.Context
import androidx.annotation.StringRes
import cz.garrimex.hry.R
import app.jackpot2.GameProvider
import app.ui.CzechLocale
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun formatPrice(price: BigDecimal, context: Context, format: String = "#,##0.00"): String {
    val formatSymbols = DecimalFormatSymbols(CzechLocale.locale).apply {
        // The grouping separator becomes a plain space, so with the default pattern 1234567 is
        // grouped as "1 234 567" before its two decimals.
        groupingSeparator = ' '
    }
    val formatter = DecimalFormat(format, formatSymbols)
    return context.getString(R.string.priceLabel, formatter.format(price))
}

fun GameProvider.providerName(context: Context): String {
    @StringRes
    val id = when (this) {
        GameProvider.APOLLO -> R.string.providerApollo
        GameProvider.KAJOT -> R.string.providerKajot
        GameProvider.SYNOT -> R.string.providerSynot
        GameProvider.TECH4BET -> R.string.providerTech4bet
        GameProvider.ADELL -> R.string.providerAdell
        GameProvider.EGT -> R.string.providerEgt
        GameProvider.EGAMING -> R.string.providerEgaming
    }
    return context.getString(id)
}
