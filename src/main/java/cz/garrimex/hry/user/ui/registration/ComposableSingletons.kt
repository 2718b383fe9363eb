/*
 * Holds two composable lambdas as object properties: one draws a primary-coloured spinner in a
 * full-width column, and the other renders RegistrationRedirectionScreen with its default
 * modifier.
 */
package cz.garrimex.hry.user.ui.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.spaceMd

object RegistrationRedirectionComposables {

    // Full-width column with a centred progress indicator
    val progressContent: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Padding is chained after align on the indicator's own modifier, so spaceMd surrounds
            // the spinner inside the column rather than padding the column.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(spaceMd),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }

    val previewContent: @Composable () -> Unit = {
        RegistrationRedirectionScreen()
    }
}
