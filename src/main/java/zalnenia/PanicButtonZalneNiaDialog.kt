/*
 * Shows the panic button dialog: a progress indicator while loading, an error screen on failure,
 * and a scrollable layout built from a ZalneNia model once it has loaded. StateContainer picks the
 * screen from the state and passes the caller's modifier and callbacks on, and Content lays out
 * the title, image, texts, countdown and buttons from the model's fields. Every callback defaults
 * to a no-op, so callers pass only the ones they handle.
 */
package zalnenia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import panicbutton.shared.Countdown
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress
import panicbutton.shared.RedGreenImage
import core.extensions.toDisplayModel
import java.util.Locale
import app.screens.models.ZalneNia
import app.theme.CloseIconButton
import app.theme.GarrimexTextButton
import app.theme.PrimaryButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceMd
import app.theme.spaceXs

@Composable
fun StateContainer(
    state: PanicButtonZalneNiaState,
    modifier: Modifier = Modifier,
    onOkClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onErrorClick: () -> Unit = {},
) {
    // The same modifier goes to whichever branch renders, so the caller's size and padding apply
    // in every state. onErrorClick reaches only the error screen.
    when (state) {
        is PanicButtonZalneNiaState.Loading -> Progress(modifier = modifier)
        is PanicButtonZalneNiaState.Loaded -> Content(
            model = state.model,
            modifier = modifier,
            onOkClick = onOkClick,
            onInfoClick = onInfoClick
        )

        is PanicButtonZalneNiaState.Failure -> ErrorScreen(
            throwable = state.throwable,
            modifier = modifier,
            onClick = onErrorClick
        )
    }
}

@Composable
private fun Content(
    model: ZalneNia,
    modifier: Modifier = Modifier,
    onOkClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
) {
    // rememberScrollState keeps the scroll position across recompositions of Content.
    val scrollState = rememberScrollState()
    // verticalScroll is chained after the caller's modifier, so long texts scroll within whatever
    // bounds the caller sets instead of being cut off.
    Column(
        modifier = modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // align(End) overrides the column's centring for this button only. It calls onOkClick, the
        // same as the primary button, so closing and confirming lead to the same result.
        CloseIconButton(
            modifier = Modifier
                .padding(spaceMd)
                .align(Alignment.End),
            onClick = onOkClick
        )

        Text(
            text = model.title,
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        RedGreenImage(
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg)
        )

        Text(
            modifier = Modifier
                .padding(horizontal = spaceLg, vertical = spaceMd),
            text = model.topText,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .padding(horizontal = spaceLg, vertical = spaceXs),
            text = model.countdownText,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // The countdown length is given as separate day, hour and minute values taken straight
        // from the model.
        Countdown(
            daysDuration = model.countdownDays,
            hoursDuration = model.countdownHours,
            minutesDuration = model.countdownMinutes,
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg)
        )

        // bottomText is converted with toDisplayModel before it is shown, whereas the other texts
        // are displayed exactly as the model holds them.
        Text(
            modifier = Modifier
                .padding(horizontal = spaceLg, vertical = spaceMd),
            text = model.bottomText.toDisplayModel(),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )

        // Locale.ROOT makes the upper-casing independent of the device language, so letters such
        // as i give the same capital in every locale.
        PrimaryButton(
            onClick = onOkClick,
            text = model.okButton
                .uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg)
                .fillMaxWidth()
                .height(largeSize),
        )

        // Only this last element has bottom padding, which keeps space below the info button at
        // the end of the scrolled column.
        GarrimexTextButton(
            onClick = onInfoClick,
            text = model.infoButton
                .uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg, bottom = spaceLg)
        )
    }
}
