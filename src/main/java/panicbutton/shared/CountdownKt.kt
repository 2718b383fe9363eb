/*
 * Renders a countdown readout in one row as three number-and-unit pairs, each number large and in
 * the primary color with a small unit word beside it. The caller supplies the three values already
 * split into days, hours and minutes. Nothing here computes or ticks them, so the row changes only
 * when it is recomposed with new values.
 */
package panicbutton.shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource

import cz.garrimex.hry.R
import app.theme.spaceXs

/** Shows days, hours and minutes, each followed by its pluralized unit, all aligned on the text baseline. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable fun Countdown(
    daysDuration: Int,
    hoursDuration: Int,
    minutesDuration: Int,
    modifier: Modifier = Modifier,
) {
    // Every child calls alignByBaseline, so the small unit words sit on the same text baseline as
    // the large numbers instead of being centered against them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Horizontal padding is applied to the numbers only, which separates each number from the
        // unit word before and after it.
        Text(
            text = daysDuration.toString(),
            modifier = Modifier
                .padding(horizontal = spaceXs)
                .alignByBaseline(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.displayLarge,
        )
        // The count picks the plural form by the current locale's rules: in English, 1 selects the
        // one form and 5 the other form. No format arguments are passed, so only the unit text is
        // shown and the number comes from the Text before it.
        Text(
            text = pluralStringResource(R.plurals.days, daysDuration),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = hoursDuration.toString(),
            modifier = Modifier
                .padding(horizontal = spaceXs)
                .alignByBaseline(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.displayLarge,
        )
        Text(
            text = pluralStringResource(R.plurals.hours, hoursDuration),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = minutesDuration.toString(),
            modifier = Modifier
                .padding(horizontal = spaceXs)
                .alignByBaseline(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.displayLarge,
        )
        Text(
            text = pluralStringResource(R.plurals.minutes, minutesDuration),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
