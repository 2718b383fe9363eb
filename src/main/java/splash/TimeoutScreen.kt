/*
 * Draws a full-screen retry page: an image, title and message centred vertically, and a bottom
 * button that calls the given callback. While loading is true, a semi-transparent loading overlay
 * covers it all.
 */
package splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cz.garrimex.hry.R
import app.compose.SemiTransparentLoading
import app.theme.PrimaryButton
import app.theme.largeSize
import app.theme.spaceMd
import app.theme.spaceXxxl

/**
 * The retry screen shown when the update check could not reach the backend.
 */
@Composable
fun TimeoutScreen(loading: Boolean, modifier: Modifier = Modifier, onBtnClick: () -> Unit = {}) {
    Content(loading, modifier, onBtnClick)
}

@Composable
private fun Content(loading: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // This spacer and the one below the message share the leftover height equally, which
            // pushes the image and texts to the middle of the space above the button.
            Spacer(modifier = Modifier.weight(1f))
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(R.drawable.timeout_image), contentDescription = null)
            // Horizontal padding comes before fillMaxWidth, so the text fills the width minus
            // spaceXxxl on each side; the message below uses the same layout.
            Text(
                text = stringResource(R.string.timeout_title),
                modifier = Modifier
                    .padding(horizontal = spaceXxxl)
                    .padding(top = spaceMd)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5,
            )
            Text(
                text = stringResource(R.string.timeout_message),
                modifier = Modifier
                    .padding(horizontal = spaceXxxl)
                    .padding(top = spaceMd)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            Spacer(modifier = Modifier.weight(1f))
            // uppercase() uses a locale-independent mapping rather than the device locale.
            PrimaryButton(
                onClick,
                stringResource(R.string.timeout_button).uppercase(),
                Modifier
                    .padding(spaceXxxl)
                    .height(largeSize)
                    .fillMaxWidth(),
            )
        }

        // It is drawn after the Column inside the Box, so the overlay sits above the whole page,
        // button included, while loading.
        if (loading) {
            SemiTransparentLoading()
        }
    }
}
