/*
 * Shows a centred column telling the user their location is blocked: an illustration, a message
 * and, when the state allows it, a hint plus an outlined button that calls toSecondaryLocation.
 * Vertical placement comes only from weighted spacers, so free height is shared by ratio rather
 * than by fixed gaps, and the weights only have space to divide when the column's modifier gives
 * it a bounded height.
 */
package app.geolocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.aspectRatio
import app.theme.ButtonStyles
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceXxl
import app.theme.spaceXxxl
import cz.garrimex.hry.R
import java.util.Locale

internal object BlockedLocationScreen {

    @Composable
    fun showScreen(
        state: BlockedLocationState,
        toSecondaryLocation: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This top spacer weighs 2 against 1 below the message, so the illustration and
            // message sit above the centre; with no button and 500dp spare, the spacers get 200,
            // 100 and 200dp.
            Spacer(
                modifier = Modifier.weight(2f),
            )

            val vectorPainter = painterResource(R.drawable.blocked_location)
            // The height follows the full width through a ratio taken from the painter. The null
            // content description marks the image as decorative for accessibility.
            Image(
                painter = vectorPainter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio(vectorPainter)),
            )

            Text(
                modifier = Modifier.padding(horizontal = spaceXxxl),
                text = stringResource(R.string.blockedLocationMessage),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )

            Spacer(
                modifier = Modifier.weight(1f),
            )

            // With the button, the weights are 2, 1 and 1 (4 in total), so 500dp spare becomes
            // 250, 125 and 125dp, and the hint and button settle towards the bottom. Without it, a
            // single weight-2 spacer restores the 2:1:2 split.
            if (state.showLocationButton) {
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Text(
                    modifier = Modifier.padding(spaceLg).fillMaxWidth(),
                    text = stringResource(R.string.secondaryLocationHint),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )

                // Upper-casing with Locale.ROOT gives the same label on every device locale and
                // avoids locale-specific case rules.
                ButtonStyles.OutlinedActionButton(
                    onClick = toSecondaryLocation,
                    text = stringResource(R.string.secondaryLocationAction).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(horizontal = spaceLg)
                        .padding(bottom = spaceXxl)
                        .height(largeSize)
                        .fillMaxWidth(),
                )
            } else {
                Spacer(
                    modifier = Modifier.weight(2f),
                )
            }
        }
    }
}
