/*
 * Formats contest rows, points and elapsed time into text on TextViews. Missing data is shown as
 * the valueNotAvailable string or a caller's placeholder. setContestRowLabel and setContestRowText
 * branch over the same six row types, so each row's icon and label match the value shown beside
 * it. Points use Czech number symbols.
 */
package ui.view

import cz.garrimex.hry.R
import android.content.Context
import android.widget.TextView
import app.zenterel.CountdownFormatter
import app.ui.CzechLocale
import seldarel.ui.EndDate
import seldarel.ui.MinimalBet
import seldarel.ui.MinimalRounds
import seldarel.ui.ParcelableItem
import seldarel.ui.Payout
import seldarel.ui.StartDate
import seldarel.ui.WinningCriterion
import core.extensions.fromHtmlString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats as day. month. year, hour:minute on a 24-hour clock. A null date gives the
 * valueNotAvailable string.
 */
fun Context.formatDateTime(date: LocalDateTime?): String =
    date?.format(DateTimeFormatter.ofPattern("dd. MM. yyyy, HH:mm")) ?: getString(R.string.valueNotAvailable)

/**
 * @param points or null -> [placeholder] will be shown instead
 */
fun TextView.setPointsText(points: BigDecimal?, placeholder: String) {
    val formatter = DecimalFormat()
    // A non-breaking space as the thousands separator keeps a number from wrapping across lines,
    // and a comma marks decimals.
    val dfs = DecimalFormatSymbols(CzechLocale.locale).also { dfs ->
        dfs.groupingSeparator = '\u00A0'
        dfs.decimalSeparator = ','
    }
    formatter.decimalFormatSymbols = dfs

    // A null points value shows the placeholder unchanged.
    val value: String = points?.let {
        // The shown value is cut, not rounded, to one decimal, so 1234.56 is formatted from
        // 1234.5.
        val pointsWithDecimal = formatter.format(it.setScale(1, RoundingMode.DOWN))
        // The plural quantity rounds up instead. For 2.3 points, the text shows 2,3 but picks the
        // plural form for 3, while 0 stays 0.
        val onePointDecimal = it.setScale(0, RoundingMode.UP)
        context.resources.getQuantityString(R.plurals.points, onePointDecimal.toInt(), pointsWithDecimal)
    } ?: placeholder

    text = value
}

fun TextView.setContestRowLabel(contestRow: ParcelableItem) {
    val drawableRes: Int
    val stringRes: Int
    when (contestRow) {
        is StartDate -> {
            drawableRes = R.drawable.icContestStartDate
            stringRes = R.string.contestStartDateLabel
        }
        is EndDate -> {
            drawableRes = R.drawable.icContestEndDate
            stringRes = R.string.contestEndDateLabel
        }
        is MinimalBet -> {
            drawableRes = R.drawable.icContestMinimalBet
            stringRes = R.string.contestMinimalBetLabel
        }
        is MinimalRounds -> {
            drawableRes = R.drawable.icContestMinimalRounds
            stringRes = R.string.contestMinimalRoundsLabel
        }
        is Payout -> {
            drawableRes = R.drawable.icContestPayout
            stringRes = R.string.contestPayoutLabel
        }
        is WinningCriterion -> {
            drawableRes = R.drawable.icContestWinningCriterion
            stringRes = R.string.contestWinningCriterionLabel
        }
    }
    // Places the icon left of the text and clears any top, right or bottom drawable.
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    setText(context.getString(stringRes))
}

fun TextView.setContestRowText(contestRow: ParcelableItem) {
    val text = when (contestRow) {
        is StartDate -> {
            // Both date rows share the same formatting, so a missing date shows the
            // valueNotAvailable string.
            context.formatDateTime(contestRow.dateTime)
        }
        is EndDate -> {
            context.formatDateTime(contestRow.dateTime)
        }
        is MinimalBet -> {
            // The other four rows carry HTML text, which fromHtmlString turns into styled text.
            contestRow.value.fromHtmlString()
        }
        is MinimalRounds -> {
            contestRow.value.fromHtmlString()
        }
        is Payout -> {
            contestRow.value.fromHtmlString()
        }
        is WinningCriterion -> {
            contestRow.value.fromHtmlString()
        }
    }
    setText(text)
}

fun TextView.setElapsedTime(duration: Duration?, elapsedTimePlaceholder: String?) {
    val text =
        duration?.let {
            // The placeholder is passed on to CountdownFormatter. If describe returns null, the
            // generic not-available string is used, as for a null duration.
            CountdownFormatter(it, elapsedTimePlaceholder).describe(context)
                ?: context.getString(R.string.valueNotAvailable)
        } ?: context.getString(R.string.valueNotAvailable)

    setText(text)
}
