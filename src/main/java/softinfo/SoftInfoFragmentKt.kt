/*
 * Draws a soft info message as a centered column: a bold title taken from resources, with the
 * message text below it. An icon button is pinned to the top-end corner and calls the given click
 * handler. SoftInfoContent is the public entry point and only forwards to the private drawContent.
 */
package softinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cz.garrimex.hry.R
import app.theme.spaceMd
import app.theme.spaceSm
import core.extensions.toDisplayModel
import cz.garrimex.hry.info.response.SoftInfoMessage

@Composable
private fun drawContent(message: SoftInfoMessage, modifier: Modifier, onClick: () -> Unit) {
    // Box stacks its children, so the button overlaps the full-width column instead of taking a
    // row of its own.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both texts share horizontal spaceMd padding. The title gets spaceMd above it and the
            // body gets spaceSm above and spaceMd below, so the gap between them is spaceSm.
            Text(
                text = stringResource(R.string.softInfoTitle),
                modifier = Modifier
                    .padding(top = spaceMd)
                    .padding(horizontal = spaceMd),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1,
            )
            // The message text passes through toDisplayModel before it is shown.
            Text(
                text = message.text.toDisplayModel(),
                modifier = Modifier
                    .padding(top = spaceSm, bottom = spaceMd)
                    .padding(horizontal = spaceMd),
                style = MaterialTheme.typography.body2,
            )
        }
        // Declared after the Column, so it is drawn on top of it; align(TopEnd) places it in the
        // corner whatever the column's height.
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopEnd),
            content = ComposableSingletons.fragmentLambda1
        )
    }
}

/**
 * The defaults let callers leave out the modifier and the handler; with the default handler,
 * tapping the button does nothing.
 */
@Composable
fun SoftInfoContent(message: SoftInfoMessage, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    drawContent(message, modifier, onClick)
}
