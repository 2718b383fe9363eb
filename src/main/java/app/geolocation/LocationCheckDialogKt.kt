/*
 * Draws a rounded card for one location-check state: an animation, a title, body text and up to
 * two buttons. LocationCheckScreen holds no state of its own. It asks LocationCheckFormatter for
 * every text, the title color and each button's visibility, and hands clicks back through its two
 * callbacks. showLocationCheckAnimation maps the state to a Lottie raw resource and animates the
 * switch whenever the caller passes a new state.
 */
package app.geolocation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.PrimaryButton
import app.theme.GarrimexTextButton
import app.theme.largeSize
import app.theme.paddingLarge
import app.theme.spaceLg
import app.theme.spaceMd
import app.theme.spaceXs
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import cz.garrimex.hry.R

@Composable
private fun showLocationCheckAnimation(state: LocationCheckState) {
    // Content is keyed on the state, so a new value transitions the old block out. Reading
    // targetState rather than state inside the block lets the outgoing content keep showing its
    // own animation.
    AnimatedContent(targetState = state, label = "") { targetState ->
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                when (targetState) {
                    LocationCheckState.WAITING -> R.raw.location_validation_loading_continuous
                    LocationCheckState.LOCATION_VALID -> R.raw.location_validation_loading_gobet_khong
                    LocationCheckState.LOCATION_INVALID -> R.raw.location_validation_fail_negative
                    LocationCheckState.LOCATION_PERMISSIONS_REVOKED -> R.raw.location_permissions_revoked
                    LocationCheckState.LOCATION_CHECK_FAIL -> R.raw.location_validation_fail_poor
                    LocationCheckState.LOCATION_UNAVAILABLE -> R.raw.location_signal_low_detected
                }
            )
        )

        // The composition loads asynchronously and is null until ready, so nothing is drawn at
        // first.
        LottieAnimation(composition = composition)
    }
}

@Composable
fun LocationCheckScreen(state: LocationCheckState, onPrimaryClick: (screenType: LocationCheckState) -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(paddingLarge),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .padding(spaceLg),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showLocationCheckAnimation(state)
            Text(
                LocationCheckFormatter.getTitle(state),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceMd),
                color = LocationCheckFormatter.getTitleColor(state),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h6,
            )

            Text(
                LocationCheckFormatter.getBody(state),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceMd),
                textAlign = TextAlign.Start
            )

            // The current state goes back with the click, so one callback can branch on which
            // screen was shown.
            if (LocationCheckFormatter.isPrimaryButtonVisible(state)) {
                // The top padding follows the fixed height in this chain, so the gap is taken out
                // of largeSize rather than added to it.
                PrimaryButton(
                    onClick = { onPrimaryClick(state) },
                    text = LocationCheckFormatter.getPrimaryButtonTitle(state),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(largeSize)
                        .padding(top = spaceMd)
                )
            }

            // This button is shown only for LOCATION_PERMISSIONS_REVOKED and LOCATION_UNAVAILABLE.
            // Its callback gets no state, so the caller cannot tell those two apart from this
            // click.
            if (LocationCheckFormatter.isSecondaryButtonVisible(state)) {
                GarrimexTextButton(
                    onClick = { onSecondaryClick() },
                    text = stringResource(R.string.location_secondary_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(largeSize)
                        .padding(top = spaceXs),
                )
            }
        }
    }
}
