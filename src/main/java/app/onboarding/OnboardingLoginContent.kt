/*
 * Draws the login onboarding screen from a LoginOnboardingState: a biometric illustration, a
 * title, a description, a primary button and an outlined button, with an arrow button above them.
 * The biometric type picks both the image and the description text, and isLoading adds
 * LoadingOverlay on top. Callers supply the three click handlers, and each one defaults to doing
 * nothing.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.biometry.BiometryImage
import app.theme.ButtonStyles.OutlinedActionButton
import app.theme.PrimaryButton
import app.theme.illustrationMaxSize
import app.theme.paddingMedium
import app.theme.spaceMd
import app.theme.spaceXs
import auth.pin.BiometricType
import common.BiometricStrings
import cz.garrimex.hry.R
import loading.LoadingOverlay

@Composable
fun OnboardingLoginContent(
    state: LoginOnboardingState,
    modifier: Modifier = Modifier,
    onArrow: () -> Unit = {},
    onClose: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // Box stacks its children with later ones above earlier ones, so the arrow button and the
    // loading overlay are drawn over the column.
    Box(modifier = modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = spaceMd, vertical = spaceXs)
                .fillMaxSize()
        ) {
            // weight(1f) gives the image all the vertical space that the texts and buttons leave,
            // while sizeIn caps it at illustrationMaxSize in each direction.
            BiometryImage(
                biometryType = state.type,
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceXs)
                    .sizeIn(
                        maxWidth = illustrationMaxSize,
                        maxHeight = illustrationMaxSize
                    )
            )
            Text(
                text = stringResource(id = R.string.onboarding_login_title),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center
            )
            // With no biometrics the plain description is shown; any other type fills the
            // biometric description with that type's name from BiometricStrings.nameRes.
            Text(
                text = when (state.type) {
                    BiometricType.NONE -> stringResource(id = R.string.onboarding_login_description)
                    else -> {
                        stringResource(id = R.string.onboarding_login_description_biometric, stringResource(id = BiometricStrings.nameRes(state.type)))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceMd),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
            // The primary button gets onClose as its click handler through a positional argument.
            // Its label is uppercased after lookup, so the resource text may be in any case.
            PrimaryButton(
                onClose,
                stringResource(id = R.string.onboarding_login_primary_button).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceMd),
                paddingValues = PaddingValues(
                    horizontal = spaceXs,
                    vertical = spaceXs,
                )
            )
            OutlinedActionButton(
                onClick = onSecondaryClick,
                text = stringResource(id = R.string.onboarding_login_secondary_button).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceXs)
            )
        }
        // Declared after the column inside the Box, so it overlays the top-start corner. The icon
        // has no content description, so accessibility services get no label for it.
        IconButton(
            onClick = onArrow,
            modifier = Modifier.padding(paddingMedium),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                tint = Color.Gray
            )
        }
        // This is the last child of the Box, so while isLoading is true the overlay covers all the
        // content above it.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
