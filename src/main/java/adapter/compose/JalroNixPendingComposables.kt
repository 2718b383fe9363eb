/*
 * Holds two composable lambdas for a waiting state. The first takes a caller's modifier and draws
 * a centred column with a cup image above a waiting message. The second calls
 * JalroNixPendingContent with a full-width modifier.
 */
package adapter.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.spaceMd
import app.theme.spaceSm
import cz.garrimex.hry.R

object JalroNixPendingComposables {

    /**
     * The caller's modifier comes first and spaceMd padding is added after it, so the padding
     * falls inside whatever size the caller sets.
     */
    val lambda1: @Composable (Modifier) -> Unit = { innerModifier ->
        Column(
            modifier = innerModifier.padding(spaceMd),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, screen readers skip the image.
            Image(
                painter = painterResource(R.drawable.icon_cup),
                contentDescription = null,
            )

            // This uses a fresh Modifier rather than innerModifier, so the only gap between the
            // image and the text is spaceSm.
            Text(
                text = stringResource(R.string.jalronix_waiting),
                modifier = Modifier.padding(top = spaceSm),
                style = MaterialTheme.typography.h5,
            )
        }
    }

    // Pending content stretched to full width.
    val lambda2: @Composable () -> Unit = {
        JalroNixPendingContent(Modifier.fillMaxWidth())
    }

}
