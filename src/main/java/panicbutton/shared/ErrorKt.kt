/*
 * Turns a Throwable into a full-screen error view that stacks an icon, title, message and one
 * button, all centered. The throwable is mapped once to a screen state. The icon, title and
 * message getters of that state supply the content, with a fallback whenever one returns null. The
 * button only invokes the caller's onClick, which does nothing by default.
 */
package panicbutton.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cz.garrimex.hry.R
import app.screenstate.getIconRes
import app.screenstate.getMessage
import app.screenstate.getTitle
import app.screenstate.toScreenState
import app.theme.GarrimexTextButton
import app.theme.paddingLarge
import app.theme.paddingMedium
import app.theme.spaceXs

@Composable fun ErrorScreen(
    throwable: Throwable,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // A remember call without keys runs the mapping once, on first composition, rather than on
    // every recomposition.
    val screenState = remember { throwable.toScreenState() }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Falls back to the generic error icon when the state has none.
        Image(
            painter = painterResource(screenState.getIconRes() ?: R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.padding(paddingLarge),
        )
        // A null title becomes an empty string, so the Text and its padding still keep their place
        // in the column.
        Text(
            text = (screenState.getTitle(LocalContext.current) ?: ""),
            modifier = Modifier.padding(horizontal = paddingMedium),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.displaySmall,
        )
        // Unlike the title, the message is centered line by line, so long messages that wrap stay
        // symmetric.
        Text(
            text = (screenState.getMessage(LocalContext.current) ?: ""),
            modifier = Modifier.padding(
                horizontal = paddingMedium,
                vertical = spaceXs,
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The label is the error_button string, uppercased with Kotlin's locale-independent
        // uppercase().
        GarrimexTextButton(
            onClick,
            stringResource(R.string.error_button).uppercase(),
            Modifier.padding(
                horizontal = paddingMedium,
                vertical = paddingLarge,
            ),
        )
    }
}
