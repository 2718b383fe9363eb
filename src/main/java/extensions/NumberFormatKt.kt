/*
 * Formats numbers for display: balances use a non-breaking space for thousands and a comma for
 * decimals and are then placed into the balance_value string; durations and Boolean-to-int
 * conversion are here too.
 */
package extensions

import android.content.Context
import cz.garrimex.hry.R
import app.ui.CzechLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

private fun createWholeNumberFormat(): DecimalFormat {
    // No fraction digits, so values are rounded: 1234.56 gives "1 235".
    return DecimalFormat("#,##0").apply {
        decimalFormatSymbols = DecimalFormatSymbols(CzechLocale.locale).apply {
            groupingSeparator = '\u00A0'
            decimalSeparator = ','
        }
    }
}

fun Double.formatBalance(context: Context): String {
    // Keeps two decimals: 1234.5 formats as "1 234,50" (non-breaking space) before it goes into
    // balance_value.
    val formatter = DecimalFormat("#,##0.00").apply {
        decimalFormatSymbols = DecimalFormatSymbols(CzechLocale.locale).apply {
            groupingSeparator = '\u00A0'
            decimalSeparator = ','
        }
    }
    return context.getString(R.string.balance_value, formatter.format(this))
}

/**
 * Composable because stringResource reads resources from the composition.
 */
@Composable
fun BigDecimal.toFormattedBalanceCzk(): String {
    val formatter = createWholeNumberFormat()
    val formattedValue = formatter.format(this)
    return stringResource(R.string.balance_value, formattedValue)
}

fun BigDecimal.formatDecimalBalance(context: Context): String {
    val formatter = createWholeNumberFormat()
    return context.getString(R.string.balance_value, formatter.format(this))
}

fun Long.formatDuration(): String {
    val format = DecimalFormat("00")
    // Hours are not capped: 3725 gives 01:02:05 and 90000 gives 25:00:00.
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    return "${format.format(hours)}:${format.format(minutes)}:${format.format(seconds)}"
}

fun Boolean.booleanToInt(): Int {
    return if (this) 1 else 0
}
