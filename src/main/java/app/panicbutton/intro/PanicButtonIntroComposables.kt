/*
 * Renders the panic button intro screen from a PanicButtonState. The public entry points forward
 * to private drawing functions. The state container picks a progress indicator, the intro content
 * or an error screen by state type. The content shows a title, an image, a message and a block
 * button. Clicks are not handled here but passed up through the onBlockClick and onRetry
 * callbacks, so the caller owns the block request and sets the loading flag.
 */
package app.panicbutton.intro

import app.theme.RedButton
import app.theme.largeSize
import app.theme.spaceLg
import core.extensions.toDisplayModel
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress
import panicbutton.shared.RedGreenImage
import panicbutton.shared.ThemedProgress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

import java.util.Locale

object PanicButtonIntroComposables {

    @Composable
    private fun drawContent(state: PanicButtonState.Content, modifier: Modifier = Modifier, onBlockClick: (() -> Unit)) {
        // with brings the intro's title, message and blockButton into scope for the children
        // below.
        with(state.intro) {
            // Vertical scrolling keeps the button reachable when the message is taller than the
            // screen.
            Column(
                modifier = modifier
                    .padding(spaceLg)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = spaceLg),
                    style = MaterialTheme.typography.headlineSmall
                )
                RedGreenImage()
                // The message goes through toDisplayModel before display, while the title is shown
                // as is.
                Text(
                    text = message.toDisplayModel(),
                    modifier = Modifier.padding(vertical = spaceLg),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )

                // While the block request runs, the button is replaced by a progress indicator
                if (state.loadingVisible) ThemedProgress()
                else RedButton(
                    onClick = onBlockClick,
                    text = blockButton.uppercase(Locale.ROOT),
                    modifier = Modifier.height(largeSize).fillMaxWidth()
                )
            }
        }
    }

    /**
     * Default no-op callbacks let callers omit handlers; onBlockClick reaches only the Content
     * branch and onRetry only the Error branch.
     */
    @Composable
    private fun drawStateContainer(state: PanicButtonState, modifier: Modifier = Modifier, onBlockClick: (() -> Unit) = {}, onRetry: (() -> Unit) = {}) {
        // Because the when covers a sealed interface, it is exhaustive, and a new state type will
        // not compile until it gets a branch here.
        when (state) {
            is PanicButtonState.Progress -> Progress(modifier = modifier)
            is PanicButtonState.Content -> drawContent(
                state,
                modifier = modifier,
                onBlockClick = onBlockClick,
            )
            is PanicButtonState.Error -> ErrorScreen(
                state.throwable,
                modifier = modifier,
                onClick = onRetry,
            )
        }
    }

    /**
     * Lets callers draw the intro content directly when they already hold a Content state.
     */
    @Composable
    fun renderContent(state: PanicButtonState.Content, modifier: Modifier = Modifier, onBlockClick: (() -> Unit)) = drawContent(state, modifier, onBlockClick)

    @Composable
    fun renderStateContainer(state: PanicButtonState, modifier: Modifier = Modifier, onBlockClick: (() -> Unit) = {}, onRetry: (() -> Unit) = {}) = drawStateContainer(state, modifier, onBlockClick, onRetry)
}
