package app.format

import android.content.Context
import androidx.annotation.StringRes
import app.base2.ResourceIds2
import app.jackpot2.GameProvider
import app.ui.CzechLocale
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun formatPrice(price: BigDecimal, context: Context, format: String = "#,##0.00"): String {
    // Grouping is forced to a plain space, so 1234567.5 gives "1 234 567" before the decimal part.
    val formatSymbols = DecimalFormatSymbols(CzechLocale.locale).apply {
        groupingSeparator = ' '
    }
    // A new formatter is built per call, so callers never share DecimalFormat state.
    val formatter = DecimalFormat(format, formatSymbols)
    return context.getString(ResourceIds2.priceLabel, formatter.format(price))
}

fun GameProvider.providerName(context: Context): String {
    @StringRes
    val id = when (this) {
        GameProvider.APOLLO -> ResourceIds2.providerApollo
        GameProvider.KAJOT -> ResourceIds2.providerKajot
        GameProvider.SYNOT -> ResourceIds2.providerSynot
        GameProvider.TECH4BET -> ResourceIds2.providerTech4bet
        GameProvider.ADELL -> ResourceIds2.providerAdell
        GameProvider.EGT -> ResourceIds2.providerEgt
        GameProvider.EGAMING -> ResourceIds2.providerEgaming
    }
    return context.getString(id)
}
