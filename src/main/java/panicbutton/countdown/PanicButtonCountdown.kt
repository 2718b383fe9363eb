/*
 * Shows the panic-button countdown screen for whatever state it is given. StateContainer picks one
 * of three screens from the state: the countdown content, an error screen with a retry action, or
 * a progress indicator. Content lays out the countdown model's texts, image, day/hour/minute
 * counter and two buttons in a centred column that scrolls. The caller's callbacks are passed
 * straight through to the buttons, so the screen holds no state of its own.
 */
package panicbutton.countdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import app.screens.models.Countdown as CountdownModel
import app.theme.PrimaryButton
import app.theme.GarrimexTextButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceMd
import app.theme.spaceSm
import core.extensions.toDisplayModel
import panicbutton.shared.Countdown
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress
import panicbutton.shared.RedGreenImage

import androidx.compose.runtime.Composable

import java.util.Locale

/**
 * onRetry reaches only the error screen, and onOkClick and onNextClick reach only the content, so
 * a callback has no effect while its screen is not shown.
 */
@Composable
fun PanicButtonCountdownState.StateContainer(
    modifier: Modifier = Modifier,
    onOkClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Every branch gets the same modifier, so the caller's size and placement apply to whichever
    // screen is chosen.
    when (this) {
        is PanicButtonCountdownState.Content -> Content(
            modifier = modifier,
            countdown = this.countdown,
            onOkClick = onOkClick,
            onNextClick = onNextClick
        )
        is PanicButtonCountdownState.Error -> ErrorScreen(
            throwable = this.exception,
            onClick = onRetry,
            modifier = modifier
        )
        is PanicButtonCountdownState.Loading -> Progress(modifier = modifier)
    }
}

@Composable
private fun Content(
    countdown: CountdownModel,
    modifier: Modifier = Modifier,
    onOkClick: () -> Unit = {},
    onNextClick: () -> Unit = {}
) {
    // Padding comes before verticalScroll, so the spaceLg inset stays fixed outside the scrolling
    // area while the children scroll inside it.
    Column(
        modifier = modifier
            .padding(spaceLg)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = CenterHorizontally
    ) {
        Text(
            text = countdown.title,
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = spaceLg)
        )
        RedGreenImage()
        Text(
            text = countdown.topText,
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = spaceMd)
        )
        Text(
            text = countdown.countdownText,
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = spaceSm)
        )
        // The three values are passed by position, so they must stay in days, hours, minutes order
        // to match Countdown's parameters.
        Countdown(
            countdown.countdownDays,
            countdown.countdownHours,
            countdown.countdownMinutes
        )
        // Unlike the other texts, bottomText is not shown as is but is converted through
        // toDisplayModel first.
        Text(
            text = countdown.bottomText.toDisplayModel(),
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = spaceMd)
        )

        // Locale.ROOT keeps the uppercase label the same on every device, because locale rules
        // such as the Turkish dotted i cannot change it.
        PrimaryButton(
            onClick = onOkClick,
            text = countdown.okButton.uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .height(largeSize)
        )
        // This is the secondary action and, unlike the primary button, it is not stretched to full
        // width or given a fixed height.
        GarrimexTextButton(
            onClick = onNextClick,
            text = countdown.nextButton.uppercase(Locale.ROOT)
        )
    }
}
