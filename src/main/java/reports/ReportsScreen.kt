/*
 * Draws the reports screen as a column: a send button, a bordered list of sent reports or a
 * placeholder row, and a clear-history button. The public showContent extension forwards the state
 * and its two callbacks to the private content composable, which renders each report entry through
 * reportItem. Both buttons take their enabled flags from the state.
 */
package reports

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.information.InformationTitle
import app.theme.PrimaryButton
import app.theme.cornerRadius
import app.theme.dividerColor
import app.theme.listBorder
import app.theme.paddingMedium
import app.theme.spaceMd
import app.theme.spaceXl
import app.ui.CzechLocale
import cz.garrimex.hry.R
import java.time.format.DateTimeFormatter
import reports2.NoReportsItem
import reports2.ReportItem

@Composable
private fun content(
    state: ReportsState,
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(horizontal = spaceMd, vertical = spaceXl)
    ) {
        PrimaryButton(
            onClick = onSendClick,
            text = stringResource(id = R.string.reportsSend).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isSendButtonEnabled
        )
        InformationTitle(resId = R.string.reportsHistoryTitle)
        LazyColumn(
            modifier = Modifier
                .padding(top = paddingMedium)
                .wrapContentHeight()
                .border(listBorder, shape = RoundedCornerShape(cornerRadius))
        ) {
            // Each entry is either the placeholder, shown as a plain text row, or a ReportItem;
            // the sealed interface keeps this when exhaustive.
            itemsIndexed(state.items) { index, item ->
                when (item) {
                    NoReportsItem -> Text(
                        text = stringResource(id = R.string.reportsEmpty),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceMd)
                    )
                    is ReportItem -> reportItem(report = item, modifier = Modifier.fillMaxWidth())
                }
                // Dividers go only between rows, so three reports get two dividers and the lone
                // placeholder gets none.
                if (index != state.items.lastIndex) {
                    Divider(color = dividerColor)
                }
            }
        }
        // Clearing is offered only when the list holds real reports, since hasReports is false
        // whenever the placeholder is present.
        PrimaryButton(
            modifier = Modifier
                .padding(top = spaceXl)
                .fillMaxWidth(),
            onClick = onSecondaryClick,
            text = stringResource(id = R.string.reportsClearHistory).uppercase(),
            enabled = state.hasReports
        )
    }
}

/**
 * The error reports screen: send the logs, the reports sent so far and clearing that history.
 */
@Composable
fun ReportsState.showContent(
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit = {},
    onClearHistoryClick: () -> Unit = {},
) {
    // The clear-history callback becomes content's secondary button handler.
    content(this, modifier, onSendClick, onClearHistoryClick)
}

@Composable
private fun reportItem(
    report: ReportItem,
    modifier: Modifier = Modifier
) {
    // Renders a two-digit day and month and the full year, then a 24-hour time, joined by a spaced
    // hyphen; the formatter is rebuilt on every composition of a row.
    val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy - HH:mm").withLocale(CzechLocale.locale)
    Row(
        modifier = modifier.padding(spaceMd)
    ) {
        Text(
            text = formatter.format(report.date),
            style = MaterialTheme.typography.caption
        )
        // The weighted spacer takes all remaining width, pushing the id text to the row's right
        // end.
        Spacer(modifier = Modifier.weight(1.0f))
        Text(
            text = stringResource(id = R.string.reportsItemId, report.id),
            style = MaterialTheme.typography.body1
        )
    }
}
