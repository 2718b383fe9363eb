/*
 * Renders one ViewState of the longer-exclusion flow. It shows a spinner, an error screen whose
 * retry calls fetchScreenConfig, or scrolling content. In the content, the CMS periods form a
 * radio group matched by text against state.selectedPeriod. The block button stays disabled until
 * a period is chosen and gives way to a spinner while loadingVisible is true. The screen keeps no
 * state of its own: every choice goes out through a callback, and the caller passes the updated
 * state back in.
 */
package panicbutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.GarrimexTextButton
import app.theme.RedButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceMd
import app.viewstate.ViewState
import core.extensions.toDisplayModel
import java.util.Locale
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress
import panicbutton.shared.RedGreenImage
import panicbutton.shared.ThemedProgress

/**
 * The longer exclusion screen: the CMS periods as a single choice, the block button for the chosen
 * period and the longer break button.
 */
@Composable
fun LongExclusionScreen(
    state: ViewState,
    onElroRoClicked: () -> Unit,
    onLongerBreakClicked: () -> Unit,
    fetchScreenConfig: () -> Unit,
    onPeriodSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each ViewState kind gets its own layout, and Error passes its throwable to ErrorScreen.
    when (state) {
        is ViewState.Progress -> Progress(modifier = modifier)
        is ViewState.Error -> ErrorScreen(state.throwable, modifier = modifier, onClick = fetchScreenConfig)
        is ViewState.Content -> Column(
            modifier = modifier
                .padding(spaceLg)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All content texts and periods come from this CMS model.
            val longExclusion = state.longExclusion
            Text(text = longExclusion.title, style = MaterialTheme.typography.h3, textAlign = TextAlign.Center)
            RedGreenImage()
            // The top text is set off by spaceMd padding above and below.
            Text(
                text = longExclusion.topText,
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = spaceMd)
            )
            // Selection is matched by text, so two periods with equal text would both show as
            // selected.
            longExclusion.periods.forEach { period ->
                val selected = period.text == state.selectedPeriod
                // The whole row is selectable, so tapping the label selects the period, not just
                // the radio button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, onClick = { onPeriodSelected(period.text) }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio button reports the same period text as its row.
                    RadioButton(selected = selected, onClick = { onPeriodSelected(period.text) })
                    Text(text = period.text)
                }
            }
            Text(
                text = longExclusion.bottomText.toDisplayModel(),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = spaceMd)
            )
            // While the request runs, the block button is replaced by a progress indicator.
            if (state.loadingVisible) ThemedProgress()
            else RedButton(
                onClick = onElroRoClicked,
                text = longExclusion.blockButton.uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(largeSize),
                enabled = state.selectedPeriod != null
            )
            // The longer-break button stays visible and active even while loading. Locale.ROOT
            // keeps the uppercasing the same whatever the device locale is.
            GarrimexTextButton(onClick = onLongerBreakClicked, text = longExclusion.nextButton.uppercase(Locale.ROOT))
        }
    }
}
