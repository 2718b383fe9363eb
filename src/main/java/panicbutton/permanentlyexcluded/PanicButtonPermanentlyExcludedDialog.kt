/*
 * Draws the permanently-excluded panic button dialog from a ScreenState: a progress indicator, an
 * error screen with retry, or the loaded texts. The public screen function picks the branch, and
 * Content lays out the model's title, message and button text in one centred column. The close
 * icon and the bottom button both call the same onClose callback, so the dialog has no separate
 * confirm action.
 */
package panicbutton.permanentlyexcluded

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.screens.models.PermanentlyExcludedModel
import app.theme.CloseIconButton
import app.theme.PrimaryButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceMd
import java.util.Locale
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress

@Composable
private fun Content(
    content: PermanentlyExcludedModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // verticalScroll lets a long message scroll on short screens instead of being clipped, and the
    // centre alignment applies to every child unless a child overrides it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // align(Alignment.End) overrides the column's centring for this icon only, placing it at
        // the end side of the top row, which is the left in right-to-left layouts.
        CloseIconButton(onClick = onClose, modifier = Modifier.padding(spaceMd).align(Alignment.End))
        Text(
            text = content.title,
            modifier = Modifier.padding(horizontal = spaceLg),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
        Text(
            text = content.message,
            modifier = Modifier.padding(horizontal = spaceLg, vertical = spaceMd),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // Uppercasing with Locale.ROOT keeps the label independent of the device language, so a
        // Turkish locale does not turn "i" into a dotted capital.
        PrimaryButton(
            onClick = onClose,
            text = content.buttonText.uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg, bottom = spaceLg)
                .fillMaxWidth()
                .height(largeSize)
        )
    }
}

/**
 * The close icon and the button close the dialog; retry loads the texts again after an error. Any
 * other ScreenState draws nothing.
 */
@Composable
fun PanicButtonPermanentlyExcludedScreen(
    state: ScreenState,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is ScreenState.Content -> Content(state.content, modifier, onCloseClick)
        is ScreenState.Error -> ErrorScreen(state.error, modifier, onRetryClick)
        is ScreenState.Loading -> Progress(modifier)
    }
}
